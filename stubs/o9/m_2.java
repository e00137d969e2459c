package o9;

import okhttp3.HttpUrl;

/** Stand-in for OkHttp's {@code HttpUrl.Builder} under its scrambled name: {@code e} = parse (against a base), {@code b} = build. */
public final class m_2 {
    private HttpUrl.Builder builder = new HttpUrl.Builder();

    public m_2(int defaults) {
    }

    public m_2 e(HttpUrl base, String input) {
        builder = (base == null ? HttpUrl.get(input) : base.resolve(input)).newBuilder();
        return this;
    }

    public HttpUrl b() {
        return builder.build();
    }
}
