package refresh

import java.time.Instant
import java.util.concurrent.atomic.AtomicReference

/** What a cache refresh covers: its entries by name, and when it last ran (null: never). */
class RefreshTarget(@Volatile var entries: Map<*, *>, val lastRefresh: AtomicReference<Instant?>) {
    /** Records what a refresh just [loaded], by name. */
    fun refreshed(loaded: Map<*, *>) {
        entries = loaded
        lastRefresh.set(Instant.now())
    }
}
