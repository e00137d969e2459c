package app.results;

import app.fragments.StorageRemote;
import app.support.InternalUtils;

/** androidx.activity's {@code ActivityResultRegistry.CallbackAndContract} (private there) under a bare name: a key's callback and the contract that parses its results. */
public final class CallbackRegistration {
    public final StorageRemote callback;
    public final InternalUtils contract;

    public CallbackRegistration(StorageRemote callback, InternalUtils contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
