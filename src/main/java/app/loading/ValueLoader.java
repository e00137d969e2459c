package app.loading;

import i6.Function1;

/** Turns a source value into the value a reference caches. */
public interface ValueLoader extends Function1 {
}
