package endpoints;

/** A client of one of the backup service's endpoints (the server API, a core node). */
public interface EndpointClient {
}
