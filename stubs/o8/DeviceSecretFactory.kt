package o8

import okio.ByteString
import okio.ByteString.Companion.toByteString

/** Stand-in for okio's `ByteString.of(bytes)` under a scrambled name: the device secret's bytes. */
object DeviceSecretFactory {
    fun create(bytes: ByteArray): ByteString = bytes.toByteString()
}
