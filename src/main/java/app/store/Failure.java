/*
 * Holds the error of a failed Result and answers each Result query as a failure. getOrThrow
 * rethrows the stored Throwable unchanged, even a checked one. getOrNull gives null, and fold runs
 * the supplied function. invert turns the error into a Success that carries it as its value.
 */
package app.store;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Failure<T> extends Result<T> {
    public final Throwable error;
    public Failure(Throwable err) {
        super();
        // A null error is rejected here, so hashCode and toString can rely on error being set.
        Intrinsics.checkNotNullParameter(err, "exception");
        this.error = err;
    }

    /** The error, as Kotlin callers read it. */
    public Throwable getException() {
        return this.error;
    }

    @Override
    public Result invert() {
        return new Success(this.error);
    }

    @Override public T getOrThrow() {
        // sneakyThrow never returns; the throw keyword is there only so the method compiles.
        throw sneakyThrow(this.error);
    }
    @Override public T getOrNull() {
        return null;
    }

    @Override public Object fold(Function0 ife) {
        return ife.invoke();
    }

    @Override public boolean isSuccess() {
        return false;
    }
    @Override public boolean isFailure() {
        return true;
    }

    @Override public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(!(other instanceof  Failure)) {
                return false;
            } else {
                Failure that = (Failure)other;
                // Two failures are equal when their errors are equal by equals.
                if(!Intrinsics.areEqual(this.error, that.error)) {
                    result = false;
                }

                return result;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(exception=" + this.error + ")";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
