// Stand-in for kotlin-reflect's DescriptorUtils under its bare package.
package resolve

import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor

object DescriptorUtils {
    @JvmStatic
    fun isCompanionObject(descriptor: DeclarationDescriptor?): Boolean =
        descriptor is ClassDescriptor && descriptor.classKind == ClassKind.OBJECT && descriptor.isCompanionObject()
}

/** kotlin-reflect's DescriptorUtilsKt.getClassId: a classifier's class id, from its containers. */
object DescriptorUtil {
    @JvmStatic
    fun classRefOf(descriptor: descriptors.ClassifierDescriptor): names.ClassId? =
        when (val owner = descriptor.container) {
            is descriptorimpl.PackageFragmentImpl -> names.ClassId(owner.fqName, descriptor.name)
            is descriptors.ClassifierDescriptor -> classRefOf(owner)?.nested(descriptor.name)
            else -> null
        }
}
