package app.tracking

import app.analytics.MetricsSettings
import app.lang.LazyValue

/** The metrics settings, read once when first needed. */
class MetricsHolder(read: () -> MetricsSettings) {
    @JvmField val lazy: LazyValue<MetricsSettings> = LazyValue(read)
}
