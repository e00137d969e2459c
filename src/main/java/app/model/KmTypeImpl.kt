/*
 * Holds one metadata type: its flags, classifier, type arguments, optional abbreviation, outer
 * type and flexible upper bound, plus one extension object per registered metadata extension.
 */
package app.model

import kotlin.metadata.KmClassifier
import kotlin.metadata.KmFlexibleTypeUpperBound

class KmTypeImpl(var flags: Int) {

    lateinit var classifier: KmClassifier
    val arguments = ArrayList<Any?>(0)
    var abbreviation: KmTypeImpl? = null
    var outerType: KmTypeImpl? = null
    var flexibleBound: KmFlexibleTypeUpperBound? = null

    // one type extension for each registered extension
    val annotations: ArrayList<JvmTypeExtension> = MetadataExtensions.INSTANCES.mapTo(ArrayList()) { extension ->
        extension as JvmMetadataExtensions
        // Each registered extension must be a JvmMetadataExtensions, or the cast above throws
        // while the type is being built.
        JvmTypeExtension()
    }

    /**
     * Two types are equal only when every field matches, including the per-extension objects in
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as KmTypeImpl
        if (flags != other.flags) return false
        if (classifier != other.classifier) return false
        if (arguments != other.arguments) return false
        if (outerType != other.outerType) return false
        if (abbreviation != other.abbreviation) return false
        if (flexibleBound != other.flexibleBound) return false
        if (annotations != other.annotations) return false
        return true
    }

    /**
     * Mixes only a subset of what equals compares, so equal types still hash alike; reading
     * classifier before it is assigned throws.
     */
    override fun hashCode(): Int {
        var result = flags
        result = 31 * result + classifier.hashCode()
        result = 31 * result + arguments.hashCode()
        return result
    }
}
