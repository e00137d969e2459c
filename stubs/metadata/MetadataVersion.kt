/** Stand-in for kotlin-reflect's metadata MetadataVersion under a bare package. */
package metadata

data class MetadataVersion(val major: Int, val minor: Int, val patch: Int)
