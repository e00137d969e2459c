package app.search

import app.metadata.EntityState
import java.nio.file.Path
import java.time.Instant
import java.util.UUID

/** The files that matched a search in the latest entry of one dataset definition. */
data class DatasetMatch(
    @JvmField val definitionInfo: String,
    @JvmField val entry: UUID,
    @JvmField val entryCreated: Instant,
    @JvmField val matches: Map<Path, EntityState>,
)

/** A search's matches by dataset definition; a definition without matches maps to null. */
data class SearchResult(@JvmField val results: Map<UUID, DatasetMatch?>)
