/**
 * Stand-in for kotlin-reflect's JavaResolverComponents as the class scopes name it (a subclass of
 * lazyjava.JavaResolverComponents): the class finders, the descriptor resolver, the storage manager
 * and the source factory. resolverCache, settings and qualifierResolver stand for the empty
 * JavaResolverCache, the default JavaResolverSettings and the annotation qualifier resolver.
 */
package components

import deserialization.DescriptorReader
import descriptors.SourceElement
import runtime.ReflectClassFinder
import storage.DefaultStorage
import storage.StorageProvider

class JavaComponents(
    @JvmField val classFinder: ReflectClassFinder,
    @JvmField val descriptorResolver: DescriptorReader,
    @JvmField val storage: StorageProvider = DefaultStorage()
) : lazyjava.JavaResolverComponents() {
    @JvmField val binaryClassFinder: ReflectClassFinder = classFinder
    @JvmField val resolverCache: Any = Any()
    @JvmField val syntheticParts: Any = synthetic.SyntheticParts()
    @JvmField val sourceFactory = SourceFactory()
    @JvmField val settings: Any = Any()
    @JvmField val qualifierResolver: Any = Any()
}

/** kotlin-reflect's ReflectJavaSourceElementFactory. */
class SourceFactory {
    fun sourceOf(element: Any?): SourceElement = JavaSource(element)
}

class JavaSource(@JvmField val element: Any?) : SourceElement()
