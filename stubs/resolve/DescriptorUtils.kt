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
