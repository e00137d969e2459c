package appops;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Stand-in for androidx.core's {@code AppOpsManagerCompat.Api29Impl}, which is package-private
 * there: the app-op manager of a context, an op's mode for a uid and package, and the context's
 * op package name.
 */
public final class Api29Impl {
    private Api29Impl() {
    }

    public static AppOpsManager getSystemService(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        return manager == null ? 1 : manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
