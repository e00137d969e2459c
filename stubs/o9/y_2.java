package o9;

import java.io.Closeable;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** Stand-in for OkHttp's {@code Response} under its scrambled name: a holder of the real one. */
public final class y_2 implements Closeable {
    public final Response response;
    /** {@code body}. */
    public final Body k;

    public y_2(Response response) {
        this.response = response;
        this.k = new Body(response.body());
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int getCode() {
        return response.code();
    }

    public String getMessage() {
        return response.message();
    }

    @Override
    public void close() {
        response.close();
    }

    /** OkHttp's {@code ResponseBody}: {@code A} = {@code source()}, {@code o} = {@code contentLength()}. */
    public static final class Body implements Closeable {
        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        public BufferedSource A() {
            return body.source();
        }

        public long o() {
            return body.contentLength();
        }

        @Override
        public void close() {
            body.close();
        }
    }
}
