// Stand-in for kotlin-reflect's DescriptorUtils under its bare package (h8.d_2 under its scrambled name).
package resolve

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.ModuleDescriptor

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
            return descriptor.fqName.toUnsafe()
        }
        val parent = h(descriptor.r_4())
        return FqNameUnsafe(if (parent.isRoot) descriptor.name.asString() else parent.asString() + "." + descriptor.name.asString())
    }

    /** {@code getFqNameSafe}. */
    @JvmStatic
    fun g(descriptor: DeclarationDescriptor): FqName = FqName(h(descriptor).asString())
}

/** kotlin-reflect's DescriptorUtilsKt.getClassId: a classifier's class id, from its containers. */
object DescriptorUtil {
    @JvmStatic
    fun classRefOf(descriptor: descriptors.ClassifierDescriptor): ClassId? =
        when (val owner = descriptor.container) {
            is descriptorimpl.PackageFragmentImpl -> ClassId(owner.fqName, descriptor.name)
            is descriptors.ClassifierDescriptor -> classRefOf(owner)?.createNestedClassId(descriptor.name)
            else -> null
        }
}
