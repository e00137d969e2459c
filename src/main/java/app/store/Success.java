package app.store;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The successful side of Result: getOrThrow and getOrNull give the value, isSuccess is always true.
 */
public final class Success<T> extends Result<T> {
    public final T value;

    public Success(T value) {
        this.value = value;
    }

    @Override
    public Result invert() {
        // The value must itself be a Throwable, or the cast throws.
        return new Failure((Throwable) this.value);
    }

    @Override public T getOrThrow() {
        return this.value;
    }

    @Override public T getOrNull() {
        return this.value;
    }

    @Override public Object fold(Function0 ife) {
        return this.value;
    }

    @Override public boolean isSuccess() {
        return true;
    }

    @Override public boolean isFailure() {
        return false;
    }

    @Override public boolean equals(Object other) {
        return this == other || other instanceof Success && Intrinsics.areEqual(this.value, ((Success) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Success(value=" + this.value + ")";
    }
}
