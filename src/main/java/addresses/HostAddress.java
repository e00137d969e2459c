package addresses;

/** A core node reached over HTTP at {@code value} (its base URL). */
public final class HostAddress extends CoreAddress {
    public final String value;

    public HostAddress(String value) {
        this.value = value;
    }
}
