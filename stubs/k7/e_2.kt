// Stand-in for kotlin-reflect's overridden-declaration lookup (firstOverridden) under its scrambled name.
package k7

import descriptors.FunctionDescriptor

object e_2 {
    /** The top declaration a function overrides, following the first overridden one; null if none. */
    @JvmStatic
    fun a(function: FunctionDescriptor): FunctionDescriptor? {
        var current = function.overriddenDescriptors.firstOrNull() ?: return null
        while (true) {
            current = current.overriddenDescriptors.firstOrNull() ?: return current
        }
    }
}
