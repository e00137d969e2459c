package app.shared

/** The server API client under the name the metadata collection uses. */
typealias ClientApi = storage.requests.ServerApiClient
