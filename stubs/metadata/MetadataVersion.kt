/** Stand-in for kotlin-reflect's metadata MetadataVersion under a bare package. */
package metadata

data class MetadataVersion(val major: Int, val minor: Int, val patch: Int)

/** Stand-in for kotlin-reflect's JvmMetadataVersion, with the version this reader supports. */
class VersionInfo(val major: Int, val minor: Int, val patch: Int) {
    companion object {
        @JvmField val DEFAULT = VersionInfo(2, 2, 0)
    }
}
