/** Stand-in for OkHttp's internal URL canonicalize under a bare name: percent-encodes a form value. */
package urlencoding

fun String.canonicalize(encodeSet: String, plusIsSpace: Boolean = false): String {
    val out = StringBuilder()
    var index = 0
    while (index < length) {
        val codePoint = codePointAt(index)
        val char = String(Character.toChars(codePoint))
        when {
            codePoint == '+'.code && plusIsSpace -> out.append("%2B")
            // '%' is always escaped here, while OkHttp keeps valid escapes when alreadyEncoded is
            // set.
            codePoint < 0x20 || codePoint >= 0x7f || codePoint == '%'.code || encodeSet.contains(char) ->
                for (byte in char.toByteArray(Charsets.UTF_8)) out.append("%%%02X".format(byte.toInt() and 0xff))
            else -> out.append(char)
        }
        index += Character.charCount(codePoint)
    }
    return out.toString()
}
