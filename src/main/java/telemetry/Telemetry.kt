package telemetry

import analytics.cache.AnalyticsCache
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.model.RequestState
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry
import java.util.concurrent.atomic.AtomicReference

/** Where the collected analytics entry is kept until it is sent. */
typealias EventStore = AnalyticsCache

/** An analytics event by name, with its attributes. */
data class TrackedEvent(val name: String, val attributes: Map<String, Any>)

/**
 * Receives the events that [sender] (an analytics sender, RequestState kind 8) posts to its looper:
 * each is added to the sender's collected entry, which is then saved to the sender's store.
 */
class EventHandler(private val sender: RequestState, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val event = msg.obj as TrackedEvent
        @Suppress("UNCHECKED_CAST")
        val collected = (sender.state as AtomicReference<AnalyticsEntry.Collected>).updateAndGet { entry ->
            val attributes = if (event.attributes.isEmpty()) "" else event.attributes.entries.joinToString(",", "{", "}")
            entry.copy(events = entry.events + AnalyticsEntry.Event(id = entry.events.size, event = event.name + attributes))
        }
        (sender.tertiary as EventStore).save(collected)
    }
}
