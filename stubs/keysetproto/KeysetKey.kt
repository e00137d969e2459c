/** Stand-in for Tink's keyset key proto (com.google.crypto.tink.proto.Keyset.Key) under a bare name, with call-style getters. */
package keysetproto

import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.Keyset

typealias KeyStatus = com.google.crypto.tink.proto.KeyStatusType

typealias OutputPrefixType = com.google.crypto.tink.proto.OutputPrefixType

class KeysetKey(private val key: Keyset.Key) {
    fun status(): KeyStatus = key.status
    fun keyId(): Int = key.keyId
    fun outputPrefixType(): OutputPrefixType = key.outputPrefixType
    fun keyData(): KeysetKeyData = KeysetKeyData(key.keyData)
}

class KeysetKeyData(private val data: KeyData) {
    fun typeUrl(): String = data.typeUrl
    fun value(): com.google.protobuf.ByteString = data.value
    fun keyMaterialType(): KeyData.KeyMaterialType = data.keyMaterialType
}
