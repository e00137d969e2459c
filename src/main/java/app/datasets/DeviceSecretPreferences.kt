package app.datasets

import android.content.SharedPreferences
import crypto.KeyStore
import java.util.Base64
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** The device secret's derivation settings, as bootstrap stores them. */
fun SharedPreferences.keyStore(): KeyStore =
    KeyStore(
        saltPrefix = getString("secrets_derivation_encryption_salt_prefix", null) ?: "",
        iterations = getInt("secrets_derivation_encryption_iterations", 150000),
        secretSize = getInt("secrets_derivation_encryption_secrets_size", 64),
        keySize = getInt("secrets_encryption_device_secret_key_size", 32)
    )

/** The locally stored, encrypted device secret (URL-safe Base64 without padding). */
fun SharedPreferences.secret(): ByteString =
    Base64.getUrlDecoder().decode(
        requireNotNull(getString("secrets_encrypted_device_secret", null)) { "No device secret is stored" }
    ).toByteString()
