/** Stand-in for kotlin-reflect's AnnotationDescriptor under a bare package: an annotation class and its arguments. */
package annotationdescriptors

data class AnnotationDescriptor(val classId: names.ClassId, val arguments: Map<names.Name, Any?>)
