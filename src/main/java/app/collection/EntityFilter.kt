package app.collection

/** Which entities a collection takes: those whose absolute path [matcher] matches, or all without one. */
class EntityFilter(@JvmField val matcher: o9.j_2?)
