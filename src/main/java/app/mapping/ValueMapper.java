package app.mapping;

import kotlin.jvm.functions.Function1;

/** Turns a reference's value into the value of the mapped reference. */
public interface ValueMapper extends Function1 {
}
