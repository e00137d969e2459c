// Stand-ins for kotlin-reflect's descriptors of Java declarations under their scrambled names.
package m7

/** JavaClassDescriptor: a class loaded from Java. */
abstract class c_2 : descriptorimpl.ClassDescriptorBase()

/** JavaMethodDescriptor: a method loaded from Java. */
abstract class e_2 : descriptorimpl.FunctionImpl() {
    /** {@code getOriginal()}. */
    open fun M0_2(): descriptors.FunctionDescriptor = a_4()
}
