package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * kotlin's {@code ContinuationImpl} (the base of compiled coroutine frames; internal there, so
 * Kotlin can't name it) under a readable name: the frame type of the storage.requests frames and
 * the continuation parameter of StorageRepository's compiled members, which a plain
 * {@code Continuation} would make clash with the suspend members of the same name.
 */
public abstract class ContinuationFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }
}
