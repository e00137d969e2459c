/*
 * Runs one blocking file action for FileRepository as a coroutine body. Mode 0 reads the whole
 * file for key and reports it together with the time taken; any other mode deletes the file if it
 * is present. invoke and create both copy owner, key and mode into a fresh instance before
 * invokeSuspend runs. File system errors are rethrown unchanged, checked ones included.
 */
package app.store;

import java.nio.file.Files;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class FileOperation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int mode;
	public final FileRepository owner;
	public final Object key;

	public FileOperation(FileRepository owner, Object key, Continuation completion, int mode) {
		super(2, completion);
		this.mode = mode;
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
		Continuation continuation = (Continuation)completion;
		switch (mode) {
			case 0:
				return ((FileOperation)this.create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
			default:
				return ((FileOperation)this.create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);

		}
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		switch (mode) {
			case 0:
				// Every nonzero mode becomes 1, which still selects the delete branch.
				return new FileOperation(owner, key, completion, 0);
			default:
				return new FileOperation(owner, key, completion, 1);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {

		try {
			switch (mode) {

				// Mode 0 reads the file and measures how long that took; any other mode deletes it.

				case 0:
					// throwOnFailure rethrows if the coroutine resumed with a failure, before any
					// file access.
					ResultKt.throwOnFailure(result);
					long startMillis = System.currentTimeMillis();
					byte[] bytes = Files.readAllBytes(FileRepository.pathFor(owner, key));
					Intrinsics.checkNotNullExpressionValue(bytes, "readAllBytes(...)");
					// Wall-clock milliseconds: a read started at 1000 that ends at 1003 gives
					// elapsed 3.
					long elapsed = System.currentTimeMillis() - startMillis;
					Long elapsedBoxed = Long.valueOf(elapsed);
					return new kotlin.Pair(bytes, elapsedBoxed);
				default:
					ResultKt.throwOnFailure(result);
					// Returns a Boolean that is true only when a file was removed.
					return Files.deleteIfExists(FileRepository.pathFor(owner, key));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
