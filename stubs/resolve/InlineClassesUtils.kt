// Stand-in for kotlin-reflect's inline class helpers (InlineClassesUtils) under their bare package.
package resolve

import descriptorimpl.ClassDescriptorBase
import descriptors.ClassifierDescriptor
import types.KotlinType

object InlineClassesUtils {
    @JvmStatic
    fun isValueClass(classifier: ClassifierDescriptor): Boolean =
        classifier is ClassDescriptorBase && (classifier.isValue() || classifier.isInline())

    /** A value class with one underlying value. */
    @JvmStatic
    fun isInlineClass(classifier: ClassifierDescriptor): Boolean = classifier is ClassDescriptorBase && classifier.isInline()

    @JvmStatic
    fun isMultiFieldValueClassType(type: KotlinType): Boolean {
        val classifier = type.constructor.descriptor()
        return classifier is ClassDescriptorBase && classifier.isValue() && !classifier.isInline()
    }
}
