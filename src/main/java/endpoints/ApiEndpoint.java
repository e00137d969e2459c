package endpoints;

/** The server API, at {@code address} (its base URL). */
public final class ApiEndpoint {
    public final String address;

    public ApiEndpoint(String address) {
        this.address = address;
    }
}
