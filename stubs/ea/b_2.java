package ea;

import java.io.IOException;
import java.nio.file.Path;
import okio.Okio;

/** Stand-in for okio's {@code Okio} under its scrambled name. */
public final class b_2 {
    private b_2() {
    }

    /** {@code buffer(source)}. */
    public static RealBufferedSource c(okio.Source source) {
        return new RealBufferedSource(source);
    }

    /** {@code source(path)}. */
    public static okio.Source j(Path path) throws IOException {
        return Okio.source(path);
    }
}
