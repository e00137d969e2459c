package o9;

import okhttp3.Protocol;

/** Stand-in for okhttp's final enum {@code Protocol} under its scrambled name: a mirror whose {@code e} is the protocol's ALPN name. */
public enum s_2 {
    HTTP_1_0(Protocol.HTTP_1_0),
    HTTP_1_1(Protocol.HTTP_1_1),
    HTTP_2(Protocol.HTTP_2);

    /** The real protocol. */
    public final Protocol protocol;
    /** Its name, {@code toString()}. */
    public final String e;

    s_2(Protocol protocol) {
        this.protocol = protocol;
        this.e = protocol.toString();
    }
}
