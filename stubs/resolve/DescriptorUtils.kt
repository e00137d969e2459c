// Stand-in for kotlin-reflect's DescriptorUtils under its bare package (h8.d_2 under its scrambled name).
package resolve

import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.ModuleDescriptor
import names.FqNameUnsafe

object DescriptorUtils {
    @JvmStatic
    fun isCompanionObject(descriptor: DeclarationDescriptor?): Boolean =
        descriptor is ClassDescriptor && descriptor.classKind == ClassKind.OBJECT && descriptor.isCompanionObject()

    /** The declaration a function was made from (its original). */
    @JvmStatic
    fun k(function: FunctionDescriptor): FunctionDescriptor = function.a_4()

    /** {@code getFqName}: the package's name, or the container's name followed by this one. */
    @JvmStatic
    fun h(descriptor: DeclarationDescriptor?): FqNameUnsafe {
        if (descriptor == null || descriptor is ModuleDescriptor) {
            return FqNameUnsafe("")
        }
        if (descriptor is descriptorimpl.PackageFragmentImpl) {
            return descriptor.fqName.a
        }
        val parent = h(descriptor.r_4())
        return FqNameUnsafe(if (parent.isRoot) descriptor.name.b() else parent.asString() + "." + descriptor.name.b())
    }

    /** {@code getFqNameSafe}. */
    @JvmStatic
    fun g(descriptor: DeclarationDescriptor): a8.c_2 = a8.c_2(h(descriptor).asString())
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
