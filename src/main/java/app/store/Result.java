package app.store;

import i6.Function0;

/**
 * Outcome of an operation, either a success or a failure.
 */
public abstract class Result {
	public static final ResultFactory Companion = new ResultFactory();

	/**
	 * For a Failure, invert yields a Success holding the error.
	 */
	public abstract Result invert();
	public abstract Object getOrThrow();
	public abstract Object getOrNull();
	public abstract Object fold(Function0 ife);
	public abstract boolean isSuccess();
	public abstract boolean isFailure();
}
