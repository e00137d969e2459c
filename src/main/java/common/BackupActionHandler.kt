package common

/** Observes the outcome of a backup action. */
interface BackupActionHandler {
  fun onChanged(value: Any?)
}
