package g5;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import okio.BufferedSource;

/** Stand-in for Moshi's {@code Moshi} under its scrambled name: a holder of the real one. */
public final class g0_2 {
    public final Moshi moshi;

    public g0_2(Moshi.Builder builder) {
        this.moshi = builder.build();
    }

    /** {@code adapter(type)}. */
    public <T> Adapter<T> a(Class<T> type) {
        return new Adapter<>(moshi.adapter(type));
    }

    /** Moshi's {@code JsonAdapter}: {@code a} = {@code fromJson(source)}. */
    public static final class Adapter<T> {
        private final JsonAdapter<T> adapter;

        Adapter(JsonAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public T a(BufferedSource source) throws IOException {
            return adapter.fromJson(source);
        }
    }
}
