/** Stand-in for kotlin-reflect's DeserializedAnnotations under a bare package: annotations computed on first use. */
package deserialized

class LazyAnnotations(storage: storage.StorageProvider, compute: () -> List<Any?>) : Iterable<Any?> {
    private val annotations by lazy(compute)

    override fun iterator(): Iterator<Any?> = annotations.iterator()
}
