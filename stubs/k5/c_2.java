package k5;

import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Wire's {@code com.squareup.wire.internal.Internal} under its scrambled name (R8
 * merged navigation's {@code Navigation.findNavController} into it).
 */
public final class c_2 {
    private c_2() {
    }

    /** {@code immutableCopyOf(String, Map)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map z(String name, Map map) {
        return Internal.immutableCopyOf(name, map);
    }

    /** {@code immutableCopyOf(String, List)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List z(String name, List list) {
        return Internal.immutableCopyOf(name, list);
    }

    /** {@code sanitize(String)}. */
    public static String N(String value) {
        return Internal.sanitize(value);
    }

    /** {@code sanitize(List<String>)}. */
    @SuppressWarnings("unchecked")
    public static String N(List values) {
        return Internal.sanitize((List<String>) values);
    }

    /**
     * The app's own converter (R8 merged it here) of a stored filesystem's entity states to the
     * model's: a state with none of its one-of set, or a missing filesystem, is a Failure.
     */
    public static app.store.Result<app.metadata.FilesystemMetadata> T(app.dataset.FilesystemMetadata filesystem) {
        try {
            Map<java.nio.file.Path, app.metadata.EntityState> entities = new java.util.LinkedHashMap<>();
            for (Object item : filesystem.entities.entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
                app.dataset.EntityState state = (app.dataset.EntityState) entry.getValue();
                app.metadata.EntityState entity;
                if (state.presentNew != null) {
                    entity = app.metadata.NewEntity.INSTANCE;
                } else if (state.presentExisting != null) {
                    app.dataset.Uuid uuid = state.presentExisting.entry;
                    entity = new app.metadata.ExistingEntity(new java.util.UUID(uuid.mostSignificantBits, uuid.leastSignificantBits));
                } else if (state.presentUpdated != null) {
                    entity = app.metadata.UpdatedEntity.INSTANCE;
                } else {
                    throw new IllegalArgumentException("Expected entity state for [" + entry.getKey() + "] but none was found");
                }
                entities.put(java.nio.file.Paths.get((String) entry.getKey()), entity);
            }
            return new app.store.Success<>(new app.metadata.FilesystemMetadata(entities));
        } catch (RuntimeException e) {
            return new app.store.Failure<>(e);
        }
    }

    /** navigation's {@code Navigation.findNavController(View)}. */
    public static androidx.navigation.NavController n(android.view.View view) {
        return androidx.navigation.Navigation.findNavController(view);
    }
}
