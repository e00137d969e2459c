package analytics.cache

import java.time.Instant
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry

/** What the analytics cache stores: the entry and the last collection and sending times. */
data class Holder(
    val entry: AnalyticsEntry.AsJson,
    val collectedAt: Instant,
    val sentAt: Instant
)
