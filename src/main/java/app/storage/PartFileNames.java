/*
 * Shared regex matching names that end in __part= and digits, capturing the digits.
 */
package app.storage;

import kotlin.text.Regex;

public final class PartFileNames {
   public static final app.storage.PartFileNames INSTANCE = new app.storage.PartFileNames();
   public static final Regex PART_REGEX = new Regex(".*__part=(\\d+)");
}
