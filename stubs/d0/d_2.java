package d0;

import android.app.AppOpsManager;
import android.content.Context;

/** Stand-in for androidx.core's {@code AppOpsManagerCompat.Api29Impl} under its scrambled name. */
public final class d_2 {
    private d_2() {
    }

    /** {@code getSystemService(context)}. */
    public static AppOpsManager c(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /** {@code checkOpNoThrow(manager, op, uid, packageName)}. */
    public static int a(AppOpsManager manager, String op, int uid, String packageName) {
        return manager == null ? 1 : manager.checkOpNoThrow(op, uid, packageName);
    }

    /** {@code getOpPackageName(context)}. */
    public static String b(Context context) {
        return context.getOpPackageName();
    }
}
