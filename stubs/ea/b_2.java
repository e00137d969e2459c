package ea;

import okio.Okio;
import okio.Source;

/** Stand-in for okio's {@code Okio} facade under its scrambled name. */
public final class b_2 {
    private b_2() {
    }

    /** {@code buffer(Source)}. */
    public static RealBufferedSource c(Source source) {
        return new RealBufferedSource(Okio.buffer(source));
    }
}
