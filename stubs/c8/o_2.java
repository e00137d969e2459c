package c8;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for kotlin-reflect's renderer keyword set under its scrambled name: Kotlin's hard keywords. */
public final class o_2 {
    public static final Set<String> a = new HashSet<>(Arrays.asList(
            "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in", "interface",
            "is", "null", "object", "package", "return", "super", "this", "throw", "true", "try", "typealias",
            "typeof", "val", "var", "when", "while"));

    private o_2() {
    }
}
