package o8

/** Stand-in for okio's `ByteString.of(bytes)` under a scrambled name: the device secret's bytes. */
object DeviceSecretFactory {
    fun create(bytes: ByteArray): ea.j_2 = ea.j_2(bytes)
}
