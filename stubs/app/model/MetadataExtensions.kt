// Stand-ins for kotlin-metadata's registered platform extensions (internal there) under readable
// names: MetadataExtensions lists them (the JVM's, JvmMetadataExtensions), and JvmTypeExtension is
// the JVM part of a type, whether it is raw and its type annotations.
package app.model

import kotlin.metadata.KmAnnotation

abstract class MetadataExtensions {
    companion object {
        @JvmStatic
        val INSTANCES: List<MetadataExtensions> by lazy { listOf(JvmMetadataExtensions()) }
    }
}

class JvmMetadataExtensions : MetadataExtensions()

data class JvmTypeExtension(var isRaw: Boolean = false, val annotations: MutableList<KmAnnotation> = ArrayList())
