package crypto;

import okio.ByteString;

/** Stand-in for okio's {@code ByteString} as the credential store names it: a subclass of the real one. */
public class SecretBytes extends ByteString {
    public SecretBytes(byte[] data) {
        super(data);
    }
}
