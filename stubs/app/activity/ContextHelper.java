package app.activity;

import android.content.Context;

/** androidx.activity's {@code ContextAwareHelper} (its context private there) under a bare name: the context once available, null after destroy. */
public final class ContextHelper {
    public Context context;
}
