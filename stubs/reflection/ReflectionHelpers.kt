/** Stand-in for kotlin-reflect's DescriptorResolverUtils.getAnnotationParameterByName under a bare package. */
package reflection

import kotlin.reflect.jvm.internal.impl.name.Name

object ReflectionHelpers {
    @JvmStatic
    fun findParameterByName(name: Name, annotationClass: descriptors.ClassDescriptor): descriptorimpl.ValueParameter? =
        (annotationClass as? AnnotationClass)?.parameters?.firstOrNull { it.name == name }
}

/** An annotation class with its constructor's value parameters. */
interface AnnotationClass : descriptors.ClassDescriptor {
    val parameters: List<descriptorimpl.ValueParameter>
}
