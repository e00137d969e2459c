package app.naming

/** Names that tell services apart: a prefix naming the kind of service, then its address. */
object UniqueNames {
    @JvmStatic
    fun prefixed(prefix: String, address: String): String = prefix + address
}
