package appops;

import android.app.AppOpsManager;

/**
 * Stand-in for androidx.core's {@code AppOpsManagerCompat.Api23Impl}, which is package-private
 * there: noting a proxied op on a given manager.
 */
public final class Api23Impl {
    private Api23Impl() {
    }

    /** The mode of the op for the proxied package. */
    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String proxiedPackageName) {
        return manager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
