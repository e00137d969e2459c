package api

/** The server API, as the analytics cache sends its entries through it. */
typealias AnalyticsClient = storage.requests.ServerApiClient
