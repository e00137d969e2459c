package app.search

import app.metadata.EntityState
import java.nio.file.Path
import java.time.Instant
import java.util.UUID

/** The files of one definition's latest entry that a search matched. */
data class DatasetMatch(
    val definitionInfo: String,
    val entryId: UUID,
    val entryCreated: Instant,
    val matches: Map<Path, EntityState>,
)

/** A search's outcome: each definition's match, or null where its latest entry matched nothing. */
data class SearchResult(val definitions: Map<UUID, DatasetMatch?>)
