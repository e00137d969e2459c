package app.store;

import a6.ContinuationImpl;
import i6.Function2;
import java.util.LinkedHashMap;
import y5.Continuation;

public interface Repository {
	Object loadAll(Continuation continuation);
	/**
	 * Single-key operations take a ContinuationImpl, while the bulk operations accept any
	 * Continuation.
	 */
	Object update(Object key, Function2 transform, ContinuationImpl continuation);
	Object remove(Object key, ContinuationImpl continuation);
	Object contains(Object key, ContinuationImpl continuation);
	Object replace(Object key, Object value, ContinuationImpl continuation);
	Object clear(Continuation continuation);
	Object saveAll(LinkedHashMap entries, Continuation continuation);
}
