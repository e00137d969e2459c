/** Stand-in for kotlin-reflect's ReflectKotlinClass.create under a bare package: a class's Kotlin header, from its @Metadata. */
package loading

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import runtime.BinaryClass
import runtime.ClassHeader

object KotlinClassReader {
    /** Null for a class that is not Kotlin's (no @Metadata). */
    @JvmStatic
    fun read(klass: Class<*>): BinaryClass? =
        klass.getAnnotation(Metadata::class.java)?.let { BinaryClass(klass, ClassHeader(KotlinClassHeader.Kind.getById(it.kind))) }
}
