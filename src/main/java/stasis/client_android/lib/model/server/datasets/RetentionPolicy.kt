package stasis.client_android.lib.model.server.datasets

/**
 * How many versions a retention keeps: at most some number, only the latest, or all of them.
 */
sealed class RetentionPolicy {
    data class AtMost(val versions: Int) : RetentionPolicy()

    data object LatestOnly : RetentionPolicy()

    data object All : RetentionPolicy()
}
