// Stand-in for kotlin-metadata's MetadataExtensions (internal there) under its scrambled name: the
// registered platform extensions, listed by a().
package i7

abstract class j_2 {
    companion object {
        private val INSTANCES: List<j_2> by lazy { listOf(j7.d_2()) }

        @JvmStatic
        fun a(): List<j_2> = INSTANCES
    }
}
