package app.mapping;

import i6.Function1;

/** Turns a reference's value into the value of the mapped reference. */
public interface ValueMapper extends Function1 {
}
