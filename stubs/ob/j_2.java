package ob;

/** Stand-in for OkHttp's {@code HttpMethod} under its scrambled name: {@code V} = permitsRequestBody. */
public final class j_2 {
    private j_2() {
    }

    public static boolean V(String method) {
        return okhttp3.internal.http.HttpMethod.permitsRequestBody(method);
    }
}
