// Stand-in for kotlin-reflect's inline class helpers (InlineClassesUtils) under their scrambled name.
package d8

import descriptorimpl.ClassDescriptorBase
import descriptors.ClassifierDescriptor
import types.KotlinType

object g_2 {
    /** {@code isValueClass}. */
    @JvmStatic
    fun b(classifier: ClassifierDescriptor): Boolean =
        classifier is ClassDescriptorBase && (classifier.isValue() || classifier.isInline())

    /** {@code isInlineClass}: a value class with one underlying value. */
    @JvmStatic
    fun e(classifier: ClassifierDescriptor): Boolean = classifier is ClassDescriptorBase && classifier.isInline()

    /** {@code isMultiFieldValueClassType}. */
    @JvmStatic
    fun g(type: KotlinType): Boolean {
        val classifier = type.E0().h()
        return classifier is ClassDescriptorBase && classifier.isValue() && !classifier.isInline()
    }
}
