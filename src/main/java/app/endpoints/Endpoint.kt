package app.endpoints

/** Where a service is reached: an HTTP URL or a gRPC host and port. */
sealed class Endpoint

data class HttpEndpoint(@JvmField val url: String) : Endpoint()

data class GrpcEndpoint(@JvmField val host: String, @JvmField val port: Int) : Endpoint()
