package v9;

import okhttp3.internal.http2.PushObserver;

/** Stand-in for OkHttp's HTTP/2 {@code PushObserver} under its scrambled name: {@code a} = CANCEL. */
public final class b_2 {
    public static final PushObserver a = PushObserver.CANCEL;

    private b_2() {
    }
}
