// Stand-in for kotlin-reflect's DescriptorUtils (with DescriptorUtilsKt's getPropertyIfAccessor and
// firstOverridden) under its bare package.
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

    /** The property of an accessor, else the function itself (its original: no function here is an accessor). */
    @JvmStatic
    fun getPropertyIfAccessor(function: FunctionDescriptor): FunctionDescriptor = function.original

    /** The package's name, or the container's name followed by this one. */
    @JvmStatic
    fun getFqName(descriptor: DeclarationDescriptor?): FqNameUnsafe {
        if (descriptor == null || descriptor is ModuleDescriptor) {
            return FqNameUnsafe("")
        }
        if (descriptor is descriptorimpl.PackageFragmentImpl) {
            return descriptor.fqName.toUnsafe()
        }
        val parent = getFqName(descriptor.container)
        return FqNameUnsafe(if (parent.isRoot) descriptor.name.asString() else parent.asString() + "." + descriptor.name.asString())
    }

    @JvmStatic
    fun getFqNameSafe(descriptor: DeclarationDescriptor): FqName = FqName(getFqName(descriptor).asString())

    /** The top declaration a function overrides, following the first overridden one; null if none. */
    @JvmStatic
    fun firstOverridden(function: FunctionDescriptor): FunctionDescriptor? {
        var current = function.overriddenDescriptors.firstOrNull() ?: return null
        while (true) {
            current = current.overriddenDescriptors.firstOrNull() ?: return current
        }
    }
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
