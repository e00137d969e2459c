/*
 * Update step that CachedReference passes to current.updateAndGet: from the cached value, it
 * returns what current should hold for the source value in expected.
 */
package app.store;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFunction implements UnaryOperator<Object> {
	public final CachedReference cell;
	public final Object expected;

	public UpdateFunction(CachedReference cell, Object expected) {
		this.cell = cell;
		this.expected = expected;
	}

	@Override
	public Object apply(Object value) {
		CachedReference cell = this.cell;
		AtomicReference lastRef = cell.last;
		Function1 transform = cell.loader;
		Object lastValue = lastRef.get();
		Object expectedValue = this.expected;
		// Nothing is cached yet, so the value is loaded from the source without releasing
		// anything.
		if (value == null) {
			return transform.invoke(expectedValue);
		}
		// The source changed since the last load, so release the stale value,
		// then reload.
		if (!Intrinsics.areEqual(lastValue, expectedValue)) {
			Function1 release = cell.release;
			release.invoke(value);
			value = transform.invoke(expectedValue);
			return value;
		}
		// The source is the same as at the previous load, so the cached value is kept and loader
		// is not called.
		return value;
	}
}
