/** Stand-ins for kotlin-reflect's annotation argument values (resolve.constants) under a bare package. */
package constants

data class ClassLiteralValue(val classId: names.ClassId, val arrayDimensions: Int)

data class NormalClassValue(val value: ClassLiteralValue)

data class KClassValue(val value: NormalClassValue)

data class EnumValue(val enumClassId: names.ClassId, val enumEntryName: names.Name)

data class AnnotationValue(val value: annotationdescriptors.AnnotationDescriptor)

data class TypedArrayValue(val value: List<Any?>, val type: Any?)
