/*
 * Groups an entity list, dataset metadata and two SharedDelegate references. The constructor sets
 * each once, and they are exposed as public final fields. The List reference is stored as passed,
 * not copied.
 */
package app.pipeline;

import app.shared.SharedDelegate;

import kotlin.jvm.internal.Intrinsics;

import app.metadata.DatasetMetadata;

import java.util.List;

public final class EntityBundle {
    public final List entities;
    public final DatasetMetadata metadata;
    /**
     * primary and secondary have the same type, so the constructor's argument order alone decides
     * which delegate is which.
     */
    public final SharedDelegate primary;
    public final SharedDelegate secondary;

    public EntityBundle(List entities, DatasetMetadata metadata, SharedDelegate primary, SharedDelegate secondary) {
        // Only entities goes through checkNotNullParameter; metadata and both delegates are stored unchecked.
        Intrinsics.checkNotNullParameter(entities, "entities");
        this.entities = entities;
        this.metadata = metadata;
        this.primary = primary;
        this.secondary = secondary;
    }
}
