/*
 * Keeps one analytics entry in SharedPreferences as JSON, together with when it was last collected
 * and last sent, and sends entries through the client. The two atomic timestamps are shared state:
 * save writes both into the stored record, load restores both from it, and a successful send moves
 * only the send time. A save made before any load or successful send stores EPOCH as the send
 * time. A send time set by send is only persisted by the next save.
 */
package analytics.cache

import android.content.SharedPreferences
import api.AnalyticsClient
import app.store.Failure
import app.store.Result
import app.store.Success
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.Instant
import java.util.concurrent.atomic.AtomicReference
import settings.Defaults
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry

class AnalyticsCache(
    private val prefs: SharedPreferences,
    private val useCaseProvider: () -> AnalyticsClient
) {
    /**
     * Both start at EPOCH and only change through save, load or a successful send.
     */
    private val lastCollectedAt: AtomicReference<Instant> = AtomicReference(Instant.EPOCH)
    private val lastSentAt: AtomicReference<Instant> = AtomicReference(Instant.EPOCH)

    /**
     * lastCollectedAt moves to now, and that time is stored with the entry.
     */
    fun save(entry: AnalyticsEntry.Collected): Unit =
        json.toJson(
            Holder(
                entry = entry.asJson(),
                collectedAt = lastCollectedAt.updateAndGet { Instant.now() },
                sentAt = lastSentAt.get()
            )
        ).let { entry ->
            prefs
                .edit()
                .putString("analytics_entry_cache", entry)
                .commit()
            // commit writes synchronously, so the record is stored before save returns.
            Unit
        }

    fun load(): Result<AnalyticsEntry.Collected?> =
        Result
            .catching {
                // A missing key gives a null entry and leaves both timestamps untouched.
                prefs
                    .getString("analytics_entry_cache", null)
                    ?.let { json.fromJson(it, Holder::class.java) }
                    ?.also { holder ->
                        lastCollectedAt.updateAndGet { holder.collectedAt }
                        // The stored times replace the in-memory ones, even if those were newer.
                        lastSentAt.updateAndGet { holder.sentAt }
                    }
                    ?.let { holder -> holder.entry.asCollected() }
            }

    suspend fun send(entry: AnalyticsEntry): Result<Unit> {
        // Both flags are read on every send, so a preference change takes effect on the next call.
        val keepEvents = prefs.getBoolean("analytics_keep_events", Defaults.KEEP_ANALYTICS_EVENTS)
        val keepFailures = prefs.getBoolean("analytics_keep_failures", Defaults.KEEP_ANALYTICS_FAILURES)

        // Events are dropped first, then failures are dropped from that result; with both flags
        // false, both removals apply.
        val filteredEvents = if (keepEvents) entry else entry.asCollected().discardEvents()

        val response =
            useCaseProvider().sendAnalyticsEntry(
                if (keepFailures) filteredEvents else filteredEvents.asCollected().discardFailures()
            )

        // Only success updates lastSentAt; a failure passes the client's error through and leaves
        // both timestamps unchanged.
        return when (response) {
            is Success ->
                Result
                    .catching {
                        lastSentAt.set(Instant.now())
                    }

            is Failure -> Failure(response.error)
        }
    }

    private companion object {
        /**
         * The Instant adapter lets the Holder's two timestamps round-trip through JSON.
         */
        val json: Gson = GsonBuilder()
            .registerTypeAdapter(Instant::class.java, InstantSupport())
            .create()
    }
}
