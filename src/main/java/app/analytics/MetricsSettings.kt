package app.analytics

/** Whether the app's metrics are collected. */
data class MetricsSettings(@JvmField val enabled: Boolean)
