package stasis.client_android.lib.telemetry.analytics

import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Analytics collected by the app: events (what happened) and failures (what went wrong).
 */
interface AnalyticsEntry {
    /** This entry as collected on the device. */
    fun asCollected(): Collected = this as Collected

    companion object {
        /** A new, empty entry collected on the device for [app]. */
        fun collected(@Suppress("UNUSED_PARAMETER") app: Any?): Collected = Collected(events = emptyList(), failures = emptyList())
    }

    /** The events and failures collected on the device; each can be discarded before sending. */
    @JsonClass(generateAdapter = true)
    data class Collected(
        val events: List<Event>,
        val failures: List<Failure>
    ) : AnalyticsEntry {
        override fun asCollected(): Collected = this

        fun discardEvents(): Collected = copy(events = emptyList())

        fun discardFailures(): Collected = copy(failures = emptyList())

        fun asJson(): AsJson = AsJson(events, failures)
    }

    /** The plain form of [Collected] that the analytics cache stores. */
    data class AsJson(
        val events: List<Event>,
        val failures: List<Failure>
    ) : AnalyticsEntry {
        override fun asCollected(): Collected = Collected(events, failures)
    }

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
