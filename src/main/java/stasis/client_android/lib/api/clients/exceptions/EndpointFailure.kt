package stasis.client_android.lib.api.clients.exceptions

/** The server answered with an error or no data. */
class EndpointFailure(message: String) : Exception(message)

/** The server refused the credentials (HTTP 401). */
class AccessDeniedFailure : Exception("Access denied")
