package app.callback;

import kotlin.jvm.functions.Function1;

/** Receives a cached value as its reference drops it. */
public interface ReleaseCallback extends Function1 {
}
