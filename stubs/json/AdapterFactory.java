package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Stand-in for a merged Moshi {@code JsonAdapter.Factory} under a bare name. Which adapters its kind
 * adds is unknown; it adds none, so Moshi's own and generated adapters serve.
 */
public final class AdapterFactory implements JsonAdapter.Factory {
    public AdapterFactory(int kind) {
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return null;
    }
}
