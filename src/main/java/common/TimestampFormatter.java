package common;

import com.google.crypto.tink.mac.internal.AesUtil;
import com.google.crypto.tink.subtle.Bytes;

/**
 * What a recovery starts from: the latest entry of a definition, or one given entry. The class also
 * holds the block helpers of AES-CMAC, which hand on to Tink's.
 */
public abstract class TimestampFormatter {
    /** Doubles a 16-byte block in GF(2^128), as the CMAC subkeys are made. */
    public static byte[] doubleBlock(byte[] block) {
        return AesUtil.dbl(block);
    }

    public static byte[] xor(byte[] first, byte[] second) {
        return Bytes.xor(first, second);
    }

    /** Xors length bytes of first from firstOffset with those of second from secondOffset. */
    public static byte[] xorRange(int firstOffset, int secondOffset, int length, byte[] first, byte[] second) {
        return Bytes.xor(first, firstOffset, second, secondOffset, length);
    }
}
