/** Stand-ins for kotlin-reflect's ClassDataFinder, ClassData and source provider under a bare package. */
package deserialization

import descriptors.SourceElement
import names.ClassId

interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}

data class ClassData(
    val nameResolver: resolution.NameResolver,
    val classProto: protos.ClassProto,
    val metadataVersion: metadata.MetadataVersion,
    val sourceElement: SourceElement
)

typealias SourceProvider = (ClassId) -> SourceElement
