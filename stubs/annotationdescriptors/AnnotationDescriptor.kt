/** Stand-in for kotlin-reflect's AnnotationDescriptor under a bare package: an annotation class and its arguments. */
package annotationdescriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

data class AnnotationDescriptor(val classId: ClassId, val arguments: Map<Name, Any?>)
