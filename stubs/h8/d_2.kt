// Stand-in for kotlin-reflect's DescriptorUtils under its scrambled name: names of declarations.
package h8

import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import names.FqNameUnsafe

object d_2 {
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
