package endpoints;

import addresses.CoreAddress;

/** A core storage node, at {@code address}. */
public final class CoreEndpoint {
    public final CoreAddress address;

    public CoreEndpoint(CoreAddress address) {
        this.address = address;
    }
}
