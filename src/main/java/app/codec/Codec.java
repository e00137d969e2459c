/*
 * Interface that turns values into bytes and decodes bytes into a Result.
 */
package app.codec;

import app.store.Result;

import java.io.EOFException;

public interface Codec {
    byte[] encode(Object value) throws EOFException;
    Result decode(byte[] input) throws Throwable;
}
