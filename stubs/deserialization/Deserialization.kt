/** Stand-ins for kotlin-reflect's ClassDataFinder, ClassData and source provider under a bare package. */
package deserialization

import kotlin.reflect.jvm.internal.impl.name.ClassId
import descriptors.SourceElement

interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}

data class ClassData(
    val nameResolver: resolution.NameResolver,
    val classProto: protos.ClassProto,
    val metadataVersion: kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion,
    val sourceElement: SourceElement
)

typealias SourceProvider = (ClassId) -> SourceElement

/** kotlin-reflect's ClassDeserializer: the descriptor of a class from its metadata. */
fun interface ClassDeserializer {
    fun deserialize(classId: ClassId, classData: ClassData): descriptors.ClassDescriptor?
}

/** kotlin-reflect's DeserializationComponents: the class deserializer and its configuration. */
class DeserializationComponents(@JvmField val classDeserializer: ClassDeserializer, @JvmField val configuration: Any = Any())

/** kotlin-reflect's DeserializedDescriptorResolver: a binary class's metadata, from [finder]. */
class DescriptorReader(private val finder: ClassDataFinder, private val components: DeserializationComponents) {
    fun readClassData(binaryClass: runtime.BinaryClass): ClassData? = finder.findClassData(reflectjava.ClassRefs.of(binaryClass.type))

    fun components(): DeserializationComponents = components
}
