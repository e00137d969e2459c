package y9;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for OkHttp's {@code Platform} under its scrambled name: {@code a} the platform, {@code j} = log. */
public class e_2 {
    public static final e_2 a = new e_2();

    public void j(String message, int level, Throwable t) {
        Logger.getLogger("okhttp.Http2").log(level == 5 ? Level.WARNING : Level.INFO, message, t);
    }
}
