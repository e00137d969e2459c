package o1;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

/** Stand-in for navigation's {@code FragmentNavigator} under its scrambled name: {@code n} = whether verbose logging is on. */
public final class g_2 {
    private g_2() {
    }

    public static boolean n() {
        return FragmentManager.isLoggingEnabled(Log.VERBOSE);
    }
}
