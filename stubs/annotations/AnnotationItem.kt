/** Stand-in for kotlin-reflect's AnnotationDescriptor interface under a bare package: its class name, arguments and meta-annotations. */
package annotations

import names.FqName
import names.Name

interface AnnotationItem {
    val fqName: FqName?
    val allValueArguments: Map<Name, Any?>
    val metaAnnotations: List<AnnotationItem> get() = emptyList()
}
