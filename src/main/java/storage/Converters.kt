package storage

import java.util.UUID

/**
 * Column conversions of the rules (kind 0) and active schedules (kind 1) databases; the DAOs take
 * it from their database's companion. Both store UUIDs as text.
 */
class Converters(val kind: Int) {
  fun uuidToString(uuid: UUID?): String? = uuid?.toString()

  fun stringToUuid(value: String?): UUID? = value?.let(UUID::fromString)
}
