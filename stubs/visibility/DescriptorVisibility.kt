// Stand-in for kotlin-reflect's DescriptorVisibility under its bare package.
package visibility

/**
 * A visibility here carries only its name, which toString returns, and none of kotlin-reflect's
 * visibility checks.
 */
class DescriptorVisibility(@JvmField val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val PUBLIC = DescriptorVisibility("public")
        @JvmField val PRIVATE = DescriptorVisibility("private")
        @JvmField val INTERNAL = DescriptorVisibility("internal")
        @JvmField val PROTECTED = DescriptorVisibility("protected")
    }
}
