package crypto;

/** Stand-in for okio's {@code ByteString} as the credential store names it: {@link ea.j_2} (with toBytes). */
public class SecretBytes extends ea.j_2 {
    public SecretBytes(byte[] data) {
        super(data);
    }
}
