/** Stand-in for kotlin's StringsKt.replace(String, Char, Char) under a bare package. */
package text

object StringOps {
    @JvmStatic fun replace(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}
