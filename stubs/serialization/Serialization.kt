/**
 * Stand-ins under bare names for Tink's serialization registry pieces (key/parameters parsers and
 * serializers, their private index keys, the registry, ProtoKeySerialization, the global mutable
 * registry) and for kotlin-reflect's annotation loader and member-annotation store, which the code
 * names with the same class (ProtoSerialization).
 */
package serialization

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import annotationloading.AnnotationLoadingVisitor
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.Key
import com.google.crypto.tink.ProtoKeySerialization
import com.google.crypto.tink.internal.MutableSerializationRegistry
import com.google.crypto.tink.proto.KeyData
import sources.SourceLocation

interface KeyParser { val objectIdentifier: Any }

interface KeySerializer { val keyClass: Class<*> }

interface ParametersParser { val objectIdentifier: Any }

interface ParametersSerializer { val parametersClass: Class<*> }

data class ParserIndex(val serializationClass: Class<*>, val objectIdentifier: Any)

data class SerializerIndex(val keyClass: Class<*>, val serializationClass: Class<*>)

class SerializationRegistry(
    val keySerializers: Map<SerializerIndex, KeySerializer>,
    val keyParsers: Map<ParserIndex, KeyParser>,
    val parametersSerializers: Map<SerializerIndex, ParametersSerializer>,
    val parametersParsers: Map<ParserIndex, ParametersParser>
)

object MutableRegistry {
    @JvmStatic
    val global: MutableRegistry get() = this

    /**
     * Always parses through Tink's global registry with InsecureSecretKeyAccess, whereas Tink's
     * parseKey takes the secret key access from its caller.
     */
    fun parseKey(serialization: ProtoSerialization): Key =
        MutableSerializationRegistry.globalInstance().parseKey(serialization.keySerialization!!, InsecureSecretKeyAccess.get())
}

/** Where member annotations are kept while a class file is read, and the loader that reads them. */
class MemberAnnotationStore(val memberAnnotations: MutableMap<binaryclass.MemberSignature, MutableList<Any?>>, val loader: Any?)

open class ProtoSerialization(val keySerialization: ProtoKeySerialization? = null) {
    open fun loadAnnotationIfNeeded(classId: ClassId, source: SourceLocation, result: MutableList<Any?>): AnnotationLoadingVisitor =
        AnnotationLoadingVisitor(this, classId, result)

    open fun loadAnnotation(classId: ClassId, source: Any?, result: MutableList<annotationdescriptors.AnnotationDescriptor>): AnnotationLoadingVisitor =
        AnnotationLoadingVisitor(this, classId, result as MutableList<Any?>)

    open fun isRepeatableContainer(classId: ClassId): Boolean = false

    companion object {
        @JvmStatic
        fun create(
            typeUrl: String,
            value: com.google.protobuf.ByteString,
            keyMaterialType: KeyData.KeyMaterialType,
            outputPrefixType: com.google.crypto.tink.proto.OutputPrefixType,
            idRequirement: Int?
        ) = ProtoSerialization(
            ProtoKeySerialization.create(
                typeUrl, value,
                ProtoKeySerialization.KeyMaterialType::class.java.getField(keyMaterialType.name).get(null) as ProtoKeySerialization.KeyMaterialType,
                ProtoKeySerialization.OutputPrefixType::class.java.getField(outputPrefixType.name).get(null) as ProtoKeySerialization.OutputPrefixType,
                idRequirement
            )
        )

        /**
         * Hands back the raw value, where kotlin-reflect wraps it in a ConstantValue, or an error
         * value when unsupported.
         */
        @JvmStatic
        fun createConstant(loader: ProtoSerialization, name: Name?, value: Any?): Any? = value
    }
}
