package app.loading;

import kotlin.jvm.functions.Function1;

/** Turns a source value into the value a reference caches. */
public interface ValueLoader extends Function1 {
}
