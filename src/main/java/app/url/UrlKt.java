/*
 * Percent-encodes and percent-decodes URL components over the range of a string from pos to limit.
 * Each entry point first reads a bit mask: bit 1 resets pos to 0, bit 2 sets limit to the string
 * length, and further bits set boolean options. A first scan looks for a code point that needs
 * changing; if there is none, the plain substring is returned. Otherwise the untouched prefix is
 * copied into an okio Buffer and the rest is rewritten code point by code point. percentEncode
 * converts its mask bits into flags and delegates to percentEncodeImpl, which uses
 * isEscapedTripletAt to decide whether an existing '%' may stay and HEX_DIGITS to spell each
 * escaped byte.
 */
package app.url;

import java.io.EOFException;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.internal._UtilCommonKt;

public abstract class UrlKt {
    /**
     * Upper-case hex digits used to spell each escaped byte, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Decodes %XX escapes, and also '+' as a space unless bit 4 of mask is set.
     */
    public static String percentDecode(int pos, int limit, int mask, String str) {
        boolean plusIsSpace;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = str.length();
        }
        if ((mask & 4) != 0) {
            plusIsSpace = false;
        } else {
            plusIsSpace = true;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        int index = pos;
        // The first pass only looks for a character that needs decoding. If none is found, the
        // substring is returned as is and no buffer is allocated.
        while (index < limit) {
            char charAt = str.charAt(index);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                index++;
            } else {
                Buffer buffer = new Buffer();
                // The prefix already scanned is copied unchanged before decoding starts at the
                // first '%' or '+'.
                buffer.writeUtf8(str, pos, index);
                while (index < limit) {
                    int codePointAt = str.codePointAt(index);
                    // 37 is '%' and 43 is '+'. An escape needs two more characters inside the
                    // limit. For "a%41b", index 1 reads the digits 4 and 1, writes byte 0x41 and
                    // moves to index 4, giving "aAb".
                    if (codePointAt == 37 && index + 2 < limit) {
                        int high = _UtilCommonKt.parseHexDigit(str.charAt(index + 1));
                        int low = _UtilCommonKt.parseHexDigit(str.charAt(index + 2));
                        // If either hex digit is invalid, as in "%zz", or the escape is cut off by
                        // limit, the '%' falls through and is copied literally, then scanning
                        // continues.
                        if (high != -1 && low != -1) {
                            // Bytes are written raw and only joined into text by readUtf8, so
                            // "%C3%A9" becomes the single character é.
                            buffer.writeByte((high << 4) + low);
                            index += 2 + Character.charCount(codePointAt);
                            continue;
                        }
                    } else if (codePointAt == 43 && plusIsSpace) {
                        buffer.writeByte(' ');
                        index++;
                        continue;
                    }
                    // Any other code point is re-encoded as UTF-8. The index advances by its char
                    // count, which is 2 for a surrogate pair.
                    buffer.writeUtf8CodePoint(codePointAt);
                    index += Character.charCount(codePointAt);
                }
                return buffer.readUtf8();
            }
        }
        String substring = str.substring(pos, limit);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Each flag is true unless its mask bit is set: bit 8 clears alreadyEncoded, bit 16 clears
     * strict, bit 32 clears plusIsSpace and bit 64 clears unicodeAllowed. Bits 1 and 2 reset pos
     * and limit as in percentDecode.
     */
    public static String percentEncode(String str, int pos, int limit, String encodeSet, int mask) throws EOFException {
        boolean alreadyEncoded;
        boolean strict;
        boolean plusIsSpace;
        boolean unicodeAllowed;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = str.length();
        }
        if ((mask & 8) != 0) {
            alreadyEncoded = false;
        } else {
            alreadyEncoded = true;
        }
        if ((mask & 16) != 0) {
            strict = false;
        } else {
            strict = true;
        }
        if ((mask & 32) != 0) {
            plusIsSpace = false;
        } else {
            plusIsSpace = true;
        }
        if ((mask & 64) != 0) {
            unicodeAllowed = false;
        } else {
            unicodeAllowed = true;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Passing 128 as the mask of percentEncodeImpl leaves all of its own reset bits clear, so
        // the values chosen here are used unchanged.
        return percentEncodeImpl(str, pos, limit, encodeSet, alreadyEncoded, strict, plusIsSpace, unicodeAllowed, 128);
    }

    /**
     * True only when a '%' and two hex digits fit before limit. For "%2F" at pos 0 with limit 3, 2
     * < 3 holds and both digits parse.
     */
    public static final boolean isEscapedTripletAt(String str, int pos, int limit) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (pos + 2 < limit && str.charAt(pos) == '%' && _UtilCommonKt.parseHexDigit(str.charAt(pos + 1)) != -1 && _UtilCommonKt.parseHexDigit(str.charAt(pos + 2)) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Mask bits 1, 2, 8, 16 and 64 override the matching arguments, while plusIsSpace has no mask
     * bit. Code points that fail the acceptance test become one %XX per UTF-8 byte.
     */
    public static String percentEncodeImpl(String str, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int mask) throws EOFException {
        boolean allowUnicode = false;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = str.length();
        }
        if ((mask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((mask & 16) != 0) {
            strict = false;
        }
        if ((mask & 64) == 0) {
            allowUnicode = unicodeAllowed;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        int index = pos;
        while (index < limit) {
            int codePointAt = str.codePointAt(index);
            // Same acceptance test as the rewriting loop below, used here only to find the first
            // code point that needs work.
            if (codePointAt >= 32 && codePointAt != 127 && (codePointAt < 128 || allowUnicode) && !StringsKt.contains(encodeSet, (char) codePointAt, false)
                    && (codePointAt != 37 || alreadyEncoded && (!strict || isEscapedTripletAt(str, index, limit)))
                    && (codePointAt != 43 || !plusIsSpace)) {
                index += Character.charCount(codePointAt);
                continue;
            }
            Buffer buffer = new Buffer();
            buffer.writeUtf8(str, pos, index);
            // Created on the first escape and reused afterwards, since it is drained to empty
            // after each code point.
            Buffer utf8Buffer = null;
            while (index < limit) {
                int codePointAt2 = str.codePointAt(index);
                // already encoded input drops tabs, line feeds, form feeds and carriage returns
                if (!alreadyEncoded || codePointAt2 != 9 && codePointAt2 != 10 && codePointAt2 != 12 && codePointAt2 != 13) {
                    String plusText = "+";
                    // identity check against the form-encoding set
                    if (codePointAt2 == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        buffer.writeUtf8("+");
                    } else if (codePointAt2 == 43 && plusIsSpace) {
                        // With plusIsSpace, a literal '+' is kept when the input is already
                        // encoded and escaped as %2B otherwise, so it cannot later be read as a
                        // space.
                        if (!alreadyEncoded) {
                            plusText = "%2B";
                        }
                        buffer.writeUtf8(plusText);
                    } else if (codePointAt2 >= 32 && codePointAt2 != 127 && (codePointAt2 < 128 || allowUnicode)
                            && !StringsKt.contains(encodeSet, (char) codePointAt2, false)
                            && (codePointAt2 != 37 || alreadyEncoded && (!strict || isEscapedTripletAt(str, index, limit)))) {
                        // A '%' is kept only for already encoded input, and in strict mode only
                        // when it starts a valid escape. In strict mode, "%zz" is written as
                        // "%25zz".
                        buffer.writeUtf8CodePoint(codePointAt2);
                    } else {
                        if (utf8Buffer == null) {
                            utf8Buffer = new Buffer();
                        }
                        // The code point is split into its UTF-8 bytes, and each is written as '%'
                        // plus two hex digits. U+00E9 gives bytes C3 and A9, so "%C3%A9"; a space
                        // outside the form set gives "%20".
                        utf8Buffer.writeUtf8CodePoint(codePointAt2);
                        while (!utf8Buffer.exhausted()) {
                            byte readByte = utf8Buffer.readByte();
                            buffer.writeByte(37);
                            char[] digits = HEX_DIGITS;
                            // Masking with 255 turns the signed byte into a value from 0 to 255
                            // before the high nibble is taken, so byte 0xC3 maps to 'C' rather
                            // than to a negative index.
                            buffer.writeByte(digits[((readByte & 255) >> 4) & 15]);
                            buffer.writeByte(digits[readByte & 15]);
                        }
                    }
                }
                // The index advances even when a tab, line feed, form feed or carriage return was
                // dropped, so those characters do not appear in the output.
                index += Character.charCount(codePointAt2);
            }
            return buffer.readUtf8();
        }
        String substring = str.substring(pos, limit);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}
