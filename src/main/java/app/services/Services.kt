package app.services

import app.endpoints.Endpoint
import app.state.DispatchTask

/** The server API, reached at [endpoint] (a URL). */
class ApiService(@JvmField val endpoint: String) {
    @JvmField val nameLazy: Lazy<String> = lazy { DispatchTask(9, this).compute() as String }
}

/** The core (storage node), reached over HTTP or gRPC. */
class CoreService(@JvmField val endpoint: Endpoint) {
    @JvmField val nameLazy: Lazy<String> = lazy { DispatchTask(10, this).compute() as String }
}

/** The discovery service, reached at [endpoint] (a URL). */
class DiscoveryService(@JvmField val endpoint: String) {
    @JvmField val nameLazy: Lazy<String> = lazy { DispatchTask(11, this).compute() as String }
}

/** The services the client uses together; its name joins theirs, which tells one set from another. */
class ServiceGroup(@JvmField val api: ApiService, @JvmField val core: CoreService, @JvmField val discovery: DiscoveryService) {
    @JvmField val nameLazy: Lazy<String> = lazy { DispatchTask(12, this).compute() as String }
}
