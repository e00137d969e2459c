package u1;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Stand-in for static helpers merged under this scrambled name: {@code H} = the prefs' key store
 * ({@code app.datasets.keyStore()}), {@code D} = navigation's {@code NavDestination.getDisplayName}.
 */
public final class v_2 {
    private v_2() {
    }

    public static crypto.KeyStore H(SharedPreferences preferences) {
        return app.datasets.DeviceSecretPreferencesKt.keyStore(preferences);
    }

    public static String D(b1.o_2 context, int id) {
        try {
            return context.a.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
