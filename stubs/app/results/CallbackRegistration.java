package app.results;

import androidx.activity.result.ActivityResultCallback;

import app.support.InternalUtils;

/** androidx.activity's {@code ActivityResultRegistry.CallbackAndContract} (private there) under a bare name: a key's callback and the contract that parses its results. */
public final class CallbackRegistration {
    public final ActivityResultCallback<Object> callback;
    public final InternalUtils contract;

    public CallbackRegistration(ActivityResultCallback<Object> callback, InternalUtils contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
