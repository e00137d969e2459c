/**
 * Stand-ins for kotlin-reflect's Java type-qualifier helpers under a bare package: the position a
 * type is enhanced in, and reading an annotation's meta-annotation argument (such as Target) as
 * enum entry names.
 */
package qualifiers

import kotlin.reflect.jvm.internal.impl.name.FqName
import annotations.AnnotationItem
import constants.EnumValue

enum class QualifierTarget { METHOD_RETURN_TYPE, VALUE_PARAMETER, FIELD, TYPE_USE, TYPE_PARAMETER_BOUNDS, TYPE_PARAMETER }

object QualifierUtils {
    /** The first argument of [annotation]'s meta-annotation named [metaAnnotation], if it has one. */
    @JvmStatic
    fun findArgument(annotation: AnnotationItem, metaAnnotation: FqName): Any? =
        annotation.metaAnnotations.firstOrNull { it.fqName == metaAnnotation }?.allValueArguments?.values?.firstOrNull()

    /** The entry names of an enum argument or of an array of them ([onlyValue]: the first one only). */
    @JvmStatic
    fun enumValueNames(argument: Any, onlyValue: Boolean): ArrayList<String> {
        val values = (argument as? List<*>) ?: listOf(argument)
        val names = values.filterIsInstance<EnumValue>().map { it.enumEntryName.asString() }
        return ArrayList(if (onlyValue) names.take(1) else names)
    }
}
