package storage

import java.util.UUID

/**
 * One row of the `rules` table: files under [directory] that match the glob [pattern] are included
 * or excluded by [operation], for the dataset [definition] or, when null, for all of them. An [id]
 * of 0 has the database pick one when the rule is stored.
 */
data class RuleEntity(
  val id: Long = 0,
  val operation: String,
  val directory: String,
  val pattern: String,
  val definition: UUID?
)
