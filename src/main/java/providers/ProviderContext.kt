package providers

import android.content.SharedPreferences
import app.model.RequestState
import app.store.Result
import app.store.Success
import java.util.concurrent.ConcurrentHashMap

/** The services of a configured client that the screens use: its analytics sender (RequestState kind 8). */
class ProviderContext(val analytics: RequestState)

/** Creates a configuration's services once and keeps them for later calls. */
class ProviderContextFactory(private val create: (SharedPreferences) -> ProviderContext) {
  private val contexts = ConcurrentHashMap<SharedPreferences, Result<ProviderContext>>()

  /** A failure (no configuration yet) is not kept: a later call tries again. */
  fun getOrCreate(config: SharedPreferences): Result<ProviderContext> =
    contexts[config] ?: Result.catching { create(config) }.also { if (it is Success) contexts[config] = it }
}
