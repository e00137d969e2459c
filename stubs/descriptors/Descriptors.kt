/** Stand-ins for kotlin-reflect's descriptor types (kotlin.reflect.jvm.internal.impl.descriptors) under a bare package. */
package descriptors

interface DeclarationDescriptor

interface ClassDescriptor : DeclarationDescriptor

open class SourceElement {
    companion object {
        @JvmField
        val NO_SOURCE = SourceElement()
    }
}
