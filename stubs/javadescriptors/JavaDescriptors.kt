// Stand-ins for kotlin-reflect's descriptors of Java declarations under their bare package.
package javadescriptors

/** A class loaded from Java. */
abstract class JavaClassDescriptor : descriptorimpl.ClassDescriptorBase()

/** A method loaded from Java. */
abstract class JavaMethodDescriptor : descriptorimpl.FunctionImpl()
