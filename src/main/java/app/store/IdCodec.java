package app.store;

import java.util.UUID;

public interface IdCodec<Id, T> {
	UUID parseId(String s);


	String toText(Object o);


	byte[] toBytes(Object o);


	/**
	 * Returns a Result, so callers must handle the Failure case.
	 */
	Result<T> decode(byte[] s);

	/** The id a file name stands for, or null when the name is no id. */
	@SuppressWarnings("unchecked")
	default Id parse(String name) {
		return (Id) parseId(name);
	}

	/** The file name of an id. */
	default String nameOf(Id id) {
		return toText(id);
	}

	default byte[] encode(T value) {
		return toBytes(value);
	}
}
