package app.collection

import java.nio.file.PathMatcher

/** Which entities a collection takes: those whose absolute path [matcher] matches, or all without one. */
class EntityFilter(@JvmField val matcher: PathMatcher?)
