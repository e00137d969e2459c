package app.definitions

import java.util.UUID

/** A dataset entry of a dataset definition. */
data class DefinitionEntry(val definition: UUID, val entry: UUID)
