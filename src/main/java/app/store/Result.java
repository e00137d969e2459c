package app.store;

import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Outcome of an operation, either a success or a failure.
 */
public abstract sealed class Result<T> permits Success, Failure {
	public static final ResultFactory Companion = new ResultFactory();

	/**
	 * For a Failure, invert yields a Success holding the error.
	 */
	public abstract Result invert();
	public abstract T getOrThrow();
	public abstract T getOrNull();
	public abstract Object fold(Function0 ife);
	public abstract boolean isSuccess();
	public abstract boolean isFailure();

	/** The value of a Success; a Failure throws its error. */
	public final T get() {
		return getOrThrow();
	}

	/** The value of a Success, else the fallback's result. */
	public final T getOrElse(kotlin.jvm.functions.Function0<? extends T> fallback) {
		return this instanceof Success ? getOrThrow() : fallback.invoke();
	}

	/** A Success's value through transform; a Failure stays as it is. */
	public final <R> Result<R> map(Function1<? super T, ? extends R> transform) {
		return this instanceof Success ? new Success<R>(transform.invoke(getOrThrow())) : new Failure<R>(((Failure<T>) this).error);
	}

	/** The Result that transform makes of a Success's value; a Failure stays as it is. */
	public final <R> Result<R> flatMap(Function1<? super T, ? extends Result<R>> transform) {
		return this instanceof Success ? transform.invoke(getOrThrow()) : new Failure<R>(((Failure<T>) this).error);
	}

	/** Success(block()), or Failure of a non-fatal error that block throws. */
	public static <T> Result<T> catching(kotlin.jvm.functions.Function0<? extends T> block) {
		try {
			return new Success<T>(block.invoke());
		} catch (Throwable e) {
			// The same rule as collectResults: fatal VM errors, linkage errors and interruption propagate.
			if (e instanceof VirtualMachineError || e instanceof InterruptedException || e instanceof LinkageError) {
				throw e;
			}
			return new Failure<T>(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> Result<T> flatten(Result<? extends Result<T>> result) {
		return ResultFactory.flatten(result);
	}

	@SuppressWarnings("unchecked")
	public static <T> Result<List<T>> sequence(List<? extends Result<T>> results) {
		return ResultFactory.collectResults(results);
	}
}
