// kotlin-reflect's descriptor interfaces under their scrambled names: the stand-ins in descriptors.
package x6

typealias b_2 = descriptors.CallableDescriptor
typealias d0_2 = descriptors.PackageFragmentDescriptor
typealias e_2 = descriptors.ClassDescriptor
typealias q0_2 = descriptors.TypeParameterDescriptor
typealias t_2 = descriptors.FunctionDescriptor
typealias y_2 = descriptors.ModuleDescriptor
