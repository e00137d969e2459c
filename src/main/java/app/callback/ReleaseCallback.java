package app.callback;

import i6.Function1;

/** Receives a cached value as its reference drops it. */
public interface ReleaseCallback extends Function1 {
}
