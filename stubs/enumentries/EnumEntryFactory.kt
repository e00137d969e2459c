/** Stand-in for kotlin-reflect's enum entry descriptor factory (kind 10) under a bare package: the entry for a name, if the class has one. */
package enumentries

class EnumEntryFactory(private val holder: app.core.ComponentHolder, private val kind: Int, val classDescriptor: Any?) : (names.Name) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(name: names.Name): Any? = (holder.first as Map<names.Name, Any?>)[name]
}
