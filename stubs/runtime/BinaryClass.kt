/**
 * Stand-ins for kotlin-reflect's runtime class reading under a bare package: ReflectKotlinClass (a
 * class with its Kotlin header) and ReflectKotlinClassFinder (finds a class id's binary class
 * through a class loader).
 */
package runtime

import kotlin.reflect.jvm.internal.impl.name.ClassId
import header.HeaderKind
import metadata.VersionInfo
import misc.TaggedValue
import reflect.ClassLoading

class ClassHeader(@JvmField val kind: HeaderKind)

class BinaryClass(@JvmField val type: Class<*>, @JvmField val header: ClassHeader)

class ReflectClassFinder(@JvmField val classLoader: ClassLoader) {
    /** The Kotlin class with [classId]'s binary name, if it loads and carries @Metadata. */
    fun findBinaryClass(classId: ClassId, version: VersionInfo): TaggedValue? {
        val relative = classId.relativeClassName.toString().replace('.', '$')
        val name = if (classId.packageFqName.isRoot()) relative else "${classId.packageFqName}.$relative"
        return ClassLoading.tryLoad(classLoader, name)?.let { loading.KotlinClassReader.read(it) }?.let { TaggedValue(26, it) }
    }
}
