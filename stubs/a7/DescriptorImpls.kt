// kotlin-reflect's descriptor implementations under their scrambled names: the stand-ins in
// descriptorimpl (and ValueParameterDescriptor in descriptors).
package a7

typealias a1_2 = descriptorimpl.ValueParameterImpl
typealias k0_2 = descriptorimpl.PackageFragmentImpl
typealias q_2 = descriptorimpl.FunctionImpl
typealias z0_2 = descriptors.ValueParameterDescriptor
