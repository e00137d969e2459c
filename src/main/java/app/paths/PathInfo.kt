package app.paths

/** A file's name, and whether its extension is left out when it is shown. */
class PathInfo(@JvmField val name: String, @JvmField val skipExtension: Boolean)
