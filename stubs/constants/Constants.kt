/** Stand-ins for kotlin-reflect's annotation argument values (resolve.constants) under a bare package. */
package constants

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

data class ClassLiteralValue(val classId: ClassId, val arrayDimensions: Int)

data class NormalClassValue(val value: ClassLiteralValue)

data class KClassValue(val value: NormalClassValue)

data class EnumValue(val enumClassId: ClassId, val enumEntryName: Name)

data class AnnotationValue(val value: annotationdescriptors.AnnotationDescriptor)

data class TypedArrayValue(val value: List<Any?>, val type: Any?)
