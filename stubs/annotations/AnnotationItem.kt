/** Stand-in for kotlin-reflect's AnnotationDescriptor interface under a bare package: its class name, arguments and meta-annotations. */
package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name


interface AnnotationItem {
    val fqName: FqName?
    val allValueArguments: Map<Name, Any?>
    val metaAnnotations: List<AnnotationItem> get() = emptyList()
}
