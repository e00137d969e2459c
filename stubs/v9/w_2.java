package v9;

import java.io.IOException;

/** Stand-in for OkHttp's {@code Http2Stream} under its scrambled name: {@code i} = write-bytes maximum, {@code c} = close. */
public class w_2 {
    public long i;
    public a_2 errorCode;
    public IOException errorException;

    public void c(a_2 rstStatusCode, IOException cause) throws IOException {
        synchronized (this) {
            errorCode = rstStatusCode;
            errorException = cause;
            notifyAll();
        }
    }
}
