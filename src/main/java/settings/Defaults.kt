package settings

/** The values of the settings that the user has not changed. */
object Defaults {
    const val KEEP_ANALYTICS_EVENTS: Boolean = true
    const val KEEP_ANALYTICS_FAILURES: Boolean = true
}
