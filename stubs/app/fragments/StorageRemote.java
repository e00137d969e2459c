package app.fragments;

import androidx.activity.result.ActivityResultCallback;

/** androidx.activity's {@code ActivityResultCallback} under a bare name, its method named {@code onResult} (the older name): a sub-interface of the real one. */
public interface StorageRemote extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
