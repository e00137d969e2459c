package refresh

import java.time.Instant
import java.util.concurrent.atomic.AtomicReference

/** What a cache refresh covers: its entries by name, and when it last ran (null: never). */
class RefreshTarget(val entries: Map<*, *>, val lastRefresh: AtomicReference<Instant?>)
