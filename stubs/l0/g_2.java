package l0;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/**
 * Stand-in for androidx.core's {@code FontsContractCompat.FontInfo} under its scrambled name: a
 * subclass of the real one with its weight ({@code c}) and italic flag ({@code d}).
 */
public class g_2 extends FontsContractCompat.FontInfo {
    public final int c;
    public final boolean d;

    public g_2(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.c = weight;
        this.d = italic;
    }
}
