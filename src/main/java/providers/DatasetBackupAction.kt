package providers

import android.content.SharedPreferences
import app.store.Result
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry

/** The services of a configured client that the screens use: its analytics. */
class DatasetBackupAction(val analytics: AnalyticsCollector)

/** Collects the app's analytics events in the order they happen. */
class AnalyticsCollector {
  private val ids = AtomicInteger()
  val events: MutableList<AnalyticsEntry.Event> = java.util.Collections.synchronizedList(mutableListOf())

  fun recordEvent(name: String) {
    events.add(AnalyticsEntry.Event(ids.incrementAndGet(), name))
  }
}

/** Creates a configuration's services once and keeps them for later calls. */
class ProviderContextFactory(private val create: (SharedPreferences) -> DatasetBackupAction) {
  private val contexts = ConcurrentHashMap<SharedPreferences, Result<DatasetBackupAction>>()

  fun getOrCreate(config: SharedPreferences): Result<DatasetBackupAction> =
    contexts.getOrPut(config) { Result.catching { create(config) } }
}
