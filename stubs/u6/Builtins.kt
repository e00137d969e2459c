// Stand-ins for kotlin-reflect's KotlinBuiltIns (u6.i) and StandardNames' fq names (u6.n_2, u6.o_2)
// under their scrambled names.
package u6

import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor

object i {
    /** {@code isBuiltIn}: declared in the kotlin package or one below it. */
    @JvmStatic
    fun z(descriptor: DeclarationDescriptor): Boolean {
        val name = h8.d_2.h(descriptor).asString()
        return name.startsWith("kotlin.")
    }

    /** {@code getPrimitiveType}: the primitive a built-in class stands for, or null. */
    @JvmStatic
    fun t(descriptor: ClassDescriptor): i8.c_2? {
        val name = h8.d_2.h(descriptor).asString()
        return i8.c_2.values().firstOrNull { it.kotlinName == name }
    }
}

object n_2 {
    /** {@code FqNames.mutableCollection}. */
    @JvmField
    val K = a8.c_2("kotlin.collections.MutableCollection")
}

object o_2 {
    /** {@code RESULT_FQ_NAME}. */
    @JvmField
    val h = a8.c_2("kotlin.Result")
}
