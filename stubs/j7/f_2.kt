// Stand-in for kotlin-metadata-jvm's JvmTypeExtension (internal there) under its scrambled name:
// the JVM part of a type, whether it is raw and its type annotations.
package j7

import kotlin.metadata.KmAnnotation

data class f_2(var isRaw: Boolean = false, val annotations: MutableList<KmAnnotation> = ArrayList())
