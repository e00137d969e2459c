package common;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.crypto.tink.mac.internal.AesUtil;
import com.google.crypto.tink.subtle.Bytes;

import java.time.Instant;
import java.util.Date;

import kotlin.Pair;

/**
 * What a recovery starts from: the latest entry of a definition, or one given entry. The class also
 * holds the block helpers of AES-CMAC, which hand on to Tink's, and formats instants for the screens.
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

    /** The instant's date and time, in the device's formats, as a pair of texts. */
    public static Pair<String, String> format(final Instant instant, final Context context) {
        final Date date = Date.from(instant);
        return new Pair<>(DateFormat.getDateFormat(context).format(date), DateFormat.getTimeFormat(context).format(date));
    }
}
