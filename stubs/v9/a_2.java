package v9;

/** Stand-in for OkHttp's HTTP/2 {@code ErrorCode} under its scrambled name. */
public enum a_2 {
    PROTOCOL_ERROR
}
