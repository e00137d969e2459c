/*
 * Right side of an Either, holding one value: left is always null and right returns that value.
 * All three fields hold the same value, and equals, hashCode and toString read value only.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class Right extends Either {
    public final Object value;
	public final Object valueCopy;
	public final Object valueAlias;

    public Right(Object val) {
        value = val;
		valueCopy = val;
		valueAlias = val;
    }

	@Override
	public final Object left() {
		return null;
	}

	@Override
	public final Object right() {
		return valueAlias;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Right)) {
			return false;
		} else {
			Right that = (Right)other;
			if (!Intrinsics.areEqual(this.value, that.value)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		Object current = this.value;
		// A null value hashes to 0, in line with equals, which treats two null values as equal.
		return current == null ? 0 : current.hashCode();
	}

	public String toString() {
		return "Right(value=" + this.value + ")";
	}
}
