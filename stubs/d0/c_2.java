package d0;

import android.app.AppOpsManager;
import android.content.Context;

/** Stand-in for androidx.core's {@code AppOpsManagerCompat} under its scrambled name. */
public final class c_2 {
    private c_2() {
    }

    /** {@code permissionToOp(permission)}: the app op of a permission, or null. */
    public static String d(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    /** {@code getSystemService(context, type)}. */
    public static <T> T a(Context context, Class<T> type) {
        return context.getSystemService(type);
    }

    /** {@code noteProxyOpNoThrow}: the mode of the op for the proxied package. */
    public static int c(AppOpsManager manager, String op, String proxiedPackageName) {
        return manager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
