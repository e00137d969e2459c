package app.store;

import java.util.UUID;

public interface IdCodec {
	UUID parseId(String s);


	String toText(Object o);


	byte[] toBytes(Object o);


	/**
	 * Returns a Result, so callers must handle the Failure case.
	 */
	Result decode(byte[] s);
}
