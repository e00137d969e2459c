package stasis.client_android.lib.telemetry.analytics

import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Analytics collected by the app: events (what happened) and failures (what went wrong).
 */
interface AnalyticsEntry {
    @JsonClass(generateAdapter = true)
    data class Event(
        val id: Int,
        val event: String
    )

    @JsonClass(generateAdapter = true)
    data class Failure(
        val message: String,
        val timestamp: Instant
    )
}
