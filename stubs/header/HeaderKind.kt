/** Stand-in for kotlin-reflect's KotlinClassHeader.Kind under a bare package, with the ids @Metadata's `k` gives. */
package header

enum class HeaderKind(val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmStatic fun of(id: Int): HeaderKind = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
