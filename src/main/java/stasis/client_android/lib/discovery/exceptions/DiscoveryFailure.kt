package stasis.client_android.lib.discovery.exceptions

/** No service provider has been discovered (yet). */
class DiscoveryFailure(message: String) : Exception(message)
