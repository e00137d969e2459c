package app.storage

/**
 * The owner of FlushContinuation and DebounceContinuation. Nothing but those frames calls [process],
 * and they keep no state that tells what it does, so it has no behaviour to give: it refuses.
 */
class PartStore {
    suspend fun process(input: Any?): Any? =
        throw UnsupportedOperationException("PartStore.process has no known behaviour")
}
