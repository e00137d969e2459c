/*
 * Wraps one value as the left side of an Either; two Left objects are equal when their values are
 * equal, and a null value hashes to 0.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one value on the left side only, so right() always returns null.
 */
public final class Left extends Either {
    public final Object value;

    public Left(Object val) {
        value = val;
    }

    @Override
    public final Object left() {
        return value;
    }

    @Override
    public final Object right() {
        return null;
    }

    public boolean equals(Object other) {
        // Intrinsics.areEqual treats two nulls as equal, so Left(null) equals Left(null).
        return this == other || other instanceof Left && Intrinsics.areEqual(this.value, ((Left) other).value);
    }

    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    public String toString() {
        return "Left(value=" + this.value + ")";
    }
}
