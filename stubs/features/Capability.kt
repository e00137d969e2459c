// Stand-in for an unidentified library capability check under a bare name: whether a feature is
// supported.
package features

interface Capability {
    fun isSupported(): Boolean
}
