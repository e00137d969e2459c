/*
 * Matches activity results to callbacks registered under string keys, giving each key a random
 * request code kept in two inverse maps. A result for a launched key that has a live registration
 * goes straight to its callback. Otherwise the result is parked in pendingResults and handed over,
 * parsed by the contract, when the key is next registered.
 */
package app.state;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.results.ResultLauncher;
import app.random.RandomHolder;
import app.results.CallbackRegistration;
import app.support.InternalUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultRegistry {
    public final HashMap keysByRequestCode = new HashMap();
    public final HashMap requestCodesByKey = new HashMap();
    public final HashMap pendingCallbacks = new HashMap();
    /**
     * Keys awaiting a result; a result is delivered directly only while its key is listed here.
     */
    public ArrayList launchedKeys = new ArrayList();
    public final transient HashMap registrations = new HashMap();
    public final HashMap pendingActivityResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.keysByRequestCode.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        CallbackRegistration callbackRegistration = (CallbackRegistration) this.registrations.get(key);
        if (callbackRegistration != null) {
            ActivityResultCallback callback = callbackRegistration.callback;
            if (this.launchedKeys.contains(key)) {
                callback.onActivityResult(callbackRegistration.contract.getActivityResult(intent, resultCode));
                this.launchedKeys.remove(key);
                return true;
            }
        }
        // Without a live, launched registration the raw result is parked, and any older pending
        // value for the key is dropped so only this one is delivered.
        this.pendingActivityResults.remove(key);
        this.pendingResults.putParcelable(key, new ActivityResult(resultCode, intent));
        return true;
    }

    public final ResultLauncher register(final String key, final InternalUtils contract, final ActivityResultCallback callback) {
        // A key registered again keeps its first request code.
        if (this.requestCodesByKey.get(key) == null) {
            // nextInt(2147418112) plus 65536 spans 65536 to 2147483647, so codes never fall in 0
            // to 65535; a code already taken is redrawn until a free one is found.
            int nextInt = RandomHolder.DEFAULT.getRandom().nextInt(2147418112);
            while (true) {
                int code = nextInt + 65536;
                HashMap map = this.keysByRequestCode;
                if (map.containsKey(Integer.valueOf(code))) {
                    nextInt = RandomHolder.DEFAULT.getRandom().nextInt(2147418112);
                } else {
                    map.put(Integer.valueOf(code), key);
                    this.requestCodesByKey.put(key, Integer.valueOf(code));
                    break;
                }
            }
        }
        // A new registration replaces any earlier callback for the key.
        this.registrations.put(key, new CallbackRegistration(callback, contract));
        HashMap hashMap = this.pendingActivityResults;
        // Parked results are delivered at registration: a pendingActivityResults value as is, and
        // a bundled ActivityResult after the contract parses it; each is removed before delivery
        // so it runs once.
        if (hashMap.containsKey(key)) {
            Object obj = hashMap.get(key);
            hashMap.remove(key);
            callback.onActivityResult(obj);
        }
        Bundle bundle = this.pendingResults;
        ActivityResult pendingActivityResult = (ActivityResult) bundle.getParcelable(key);
        if (pendingActivityResult != null) {
            bundle.remove(key);
            callback.onActivityResult(contract.getActivityResult(pendingActivityResult.getData(), pendingActivityResult.getResultCode()));
        }
        return new ResultLauncher(this, key, 7, false);
    }
}
