/**
 * Stand-ins for kotlin-reflect's runtime class reading under a bare package: ReflectKotlinClass (a
 * class with its Kotlin header) and ReflectKotlinClassFinder (finds a class id's binary class
 * through a class loader).
 */
package runtime

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import misc.TaggedValue

class ClassHeader(@JvmField val kind: KotlinClassHeader.Kind)

class BinaryClass(@JvmField val type: Class<*>, @JvmField val header: ClassHeader)

class ReflectClassFinder(@JvmField val classLoader: ClassLoader) {
    /** The Kotlin class with [classId]'s binary name, if it loads and carries @Metadata. */
    fun findBinaryClass(classId: ClassId, version: MetadataVersion): TaggedValue? {
        val relative = classId.relativeClassName.toString().replace('.', '$')
        val name = if (classId.packageFqName.isRoot()) relative else "${classId.packageFqName}.$relative"
        val loaded = try {
            Class.forName(name, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
        return loaded?.let { loading.KotlinClassReader.read(it) }?.let { TaggedValue(26, it) }
    }
}
