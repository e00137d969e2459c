/*
 * Keeps a device secret encrypted in SharedPreferences under a key derived from user, salt and
 * password, and moves it between that local copy and a remote store. Every operation builds a
 * SecretSpec from the prefs keyStore and derives it. It then uses the derived data with
 * SecretSupplier, or the derived key with SecretBlock, to open or seal a SecretRecord. Four
 * functions write the result as unpadded URL-safe Base64 under secrets_encrypted_device_secret
 * with a synchronous commit; recoverDeviceSecret and reencryptDeviceSecret leave prefs unchanged.
 * migrateDeviceSecret and reencryptDeviceSecret reach the remote side only after local work
 * succeeds, while rotateDeviceSecret syncs first and decrypts the synced value.
 */
package devicesecret

import android.content.SharedPreferences
import okio.ByteString as DeviceSecret
import okio.ByteString.Companion.toByteString
import app.store.Failure
import app.store.Result
import app.store.Success
import crypto.DeviceSecretSpec
import crypto.KeyStore
import crypto.SecretBlock
import crypto.SecretKey
import crypto.SecretRecord
import crypto.SecretSpec
import crypto.SecretSupplier
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.datasets.keyStore
import app.datasets.secret
import storage.requests.SecretProvider
import storage.requests.StorageRepository

/**
 * Each operation derives keys from user, salt and a password against the keyStore in prefs, and
 * reports errors as a Result instead of throwing, apart from the errors rethrown in each catch.
 */
object DeviceSecretManager {
  /**
   * Recover a [SecretRecord] from the stored device secret using a salt and password.
   */
  suspend
  /**
   * fetch receives the user and keyStore carried by the derived data rather than the parameters,
   * together with device, prefs.secret() and a SecretSupplier built from that data and 1.
   */
  fun recoverDeviceSecret(
    user: UUID,
    salt: String,
    password: CharArray,
    device: UUID,
    prefs: SharedPreferences
  ): Result<SecretRecord> {
    // Nothing is written here; the stored secret is only decrypted with the key derived from salt
    // and password.
    return try {
      SecretSpec(
        user,
        salt,
        password,
        prefs.keyStore()
      )
        .derive()
        .data()
        .let {
          prefs.secret().let { secret ->
            SecretRecord.fetch(
              it.user,
              device,
              secret,
              SecretSupplier(it, 1),
              it.keyStore
            )
          }
        }
        .let(::Success)
    } catch (e: Throwable) {
      // Errors from a broken VM, an interrupted thread or class linkage are rethrown. Every other
      // Throwable, including any exception from derive or fetch, becomes a Failure, so callers
      // tell outcomes apart only through the Result.
      when (e) {
        is VirtualMachineError,
        is InterruptedException,
        is LinkageError -> {
          throw e
        }
        else -> {
          Failure(e)
        }
      }
    }
  }
  /**
   * Create a [DeviceSecret] for migration.
   */
  suspend
  fun createDeviceSecret(
    user: UUID,
    salt: String,
    password: CharArray,
    device: UUID,
    prefs: SharedPreferences
  ): Result<Unit> {
    // The generated secret is never returned, only stored encrypted, so later access to it has to
    // go through a function that decrypts the prefs value.
    return try {
      val keyStore: KeyStore =
        prefs.keyStore()
      val secret: DeviceSecret =
        ByteArray(128)
          .also {
            // Fills all 128 bytes (1024 bits) from a fresh SecureRandom. A repeated call writes a
            // different secret over the stored one, since the prefs key is the same.
            SecureRandom().nextBytes(it)
          }
          .toByteString()
      val record: SecretRecord =
        SecretRecord(
          user,
          device,
          secret,
          keyStore
        )
      val spec: SecretSpec =
        SecretSpec(
          user,
          salt,
          password,
          keyStore
        )
      val supplier: SecretSupplier =
        SecretSupplier(
          spec.derive().data(),
          0
        )
      // Only the encryption moves to Dispatchers.IO; derive above and the commit below run in the
      // caller's context.
      val encrypted: DeviceSecret =
        withContext(
          Dispatchers.IO
        ) {
          supplier(record)
        }
      // Without padding, n bytes encode to ceil(4n/3) characters. For example, a 128-byte value
      // gives 171 characters instead of 172.
      prefs
        .edit()
        .putString(
          "secrets_encrypted_device_secret",
          Base64
            .getUrlEncoder()
            .withoutPadding()
            .encodeToString(
              encrypted.toByteArray()
            )
        )
        .commit()
      Success(Unit)
    } catch (e: Throwable) {
      when (e) {
        is VirtualMachineError,
        is InterruptedException,
        is LinkageError -> {
          throw e
        }
        else -> {
          Failure(e)
        }
      }
    }
  }
  /**
   * Re-encrypt a [DeviceSecret] using a new salt and password,
   * and push it to [repo] when it needs an update.
   */
  suspend
  fun migrateDeviceSecret(
    user: UUID,
    salt: String,
    password: CharArray,
    newSalt: String,
    newPassword: CharArray,
    device: UUID,
    prefs: SharedPreferences,
    repo: StorageRepository?
  ): Result<Unit> {
    // The try block yields either Success wrapping the inner Result of the remote step, or a
    // Failure. Result.flatten reduces that nesting to the declared Result<Unit>.
    return Result.flatten(
      try {
        val keyStore: KeyStore =
          prefs.keyStore()
        // Both specs are derived before the old secret is read, so an exception while deriving the
        // new one stops the call before anything is written.
        val spec: DeviceSecretSpec =
          SecretSpec(
              user,
              salt,
              password,
              keyStore
            )
            .derive()
        val newSpec: DeviceSecretSpec =
          SecretSpec(
              user,
              newSalt,
              newPassword,
              keyStore
            )
            .derive()
        val data =
          spec.data()
        // The same decrypted SecretRecord is sealed twice below: locally with the new data, and
        // remotely with the new key when an update is needed.
        val secret: SecretRecord =
          SecretRecord.fetch(
            data.user,
            device,
            prefs.secret(),
            SecretSupplier(
              data,
              1
            ),
            data.keyStore
          )
        // The local copy is sealed with newSpec's data, so after the commit the stored value is
        // the output for newSalt and newPassword.
        val supplier: SecretSupplier =
          SecretSupplier(
            newSpec.data(),
            0
          )
        val encrypted: DeviceSecret =
          withContext(
            Dispatchers.IO
          ) {
            supplier(secret)
          }
        prefs
          .edit()
          .putString(
            "secrets_encrypted_device_secret",
            Base64
              .getUrlEncoder()
              .withoutPadding()
              .encodeToString(
                encrypted.toByteArray()
              )
          )
          .commit()
        // The new local value is already committed above, so a Failure from needsUpdate or push
        // still leaves it stored under newSalt and newPassword; only the remote copy stays unchanged.
        Success(
          if (repo != null) {
            // update.value is the Boolean that decides the push. A Failure from needsUpdate passes
            // its error out unchanged.
            when (val update = repo.needsUpdate()) {
              is Success -> {
                Result.flatten(
                  try {
                    Success(
                      when {
                        // A SecretBlock for newSpec is built and pushed only when needsUpdate reports
                        // true.
                        update.value -> {
                          val block: SecretBlock =
                            SecretBlock(
                              newSpec.key(),
                              1
                            )
                          // push's own Result becomes the inner value, so a push that reports
                          // Failure reaches the caller through flatten rather than through the
                          // catch.
                          repo.push(
                            withContext(
                              Dispatchers.IO
                            ) {
                              block(secret)
                            }
                          )
                        }
                        else -> {
                          Success(Unit)
                        }
                      }
                    )
                  } catch (e: Throwable) {
                    // This inner catch turns exceptions thrown by SecretBlock, encryption or push
                    // into a Failure for the remote step alone; the outer catch still covers the
                    // local steps.
                    when (e) {
                      is VirtualMachineError,
                      is InterruptedException,
                      is LinkageError -> {
                        throw e
                      }
                      else -> {
                        Failure(e)
                      }
                    }
                  }
                )
              }
              is Failure -> {
                Failure(
                  update.error
                )
              }
            }
          } else {
            Success(Unit)
          }
        )
      } catch (e: Throwable) {
        when (e) {
          is VirtualMachineError,
          is InterruptedException,
          is LinkageError -> {
            throw e
          }
          else -> {
            Failure(e)
          }
        }
      }
    )
  }
  /**
   * Decrypt the [DeviceSecret] from [repo] using [remotePassword] (or [password]),
   * then store it locally encrypted with [password].
   */
  suspend
  fun rotateDeviceSecret(
    user: UUID,
    salt: String,
    password: CharArray,
    remotePassword: CharArray?,
    device: UUID,
    prefs: SharedPreferences,
    repo: StorageRepository
  ): Result<SecretRecord> {
    // sync runs before any key derivation. If it fails, its error is returned directly and prefs
    // stay unchanged.
    return when (val synced = repo.sync()) {
      is Success -> {
        Result.flatten(
          try {
            val keyStore: KeyStore =
              prefs.keyStore()
            val spec: DeviceSecretSpec =
              SecretSpec(
                user,
                salt,
                password,
                keyStore
              )
                .derive()
            val remoteKey: SecretKey =
              when (remotePassword) {
                // With no remote password, the synced copy is read with the key derived from
                // password, the same one used for the local write below.
                null -> {
                  spec.key()
                }
                else -> {
                  // The remote password is paired with the same salt, so the two derived keys
                  // differ only by password.
                  SecretSpec(
                    user,
                    salt,
                    remotePassword,
                    keyStore
                  )
                    .derive()
                    .key()
                }
              }
            // This decrypts the synced value using remoteKey's user and keyStore, then re-encrypts it
            // below with spec for local storage.
            val record: SecretRecord =
              SecretRecord
                .fetch(
                  remoteKey.user,
                  device,
                  synced.value,
                  SecretBlock(
                    remoteKey,
                    0
                  ),
                  remoteKey.keyStore
                )
            // Whichever password opened the synced copy, the local value is always written under
            // the key from salt and password.
            val supplier: SecretSupplier =
              SecretSupplier(
                spec.data(),
                0
              )
            val encrypted: DeviceSecret =
              withContext(
                Dispatchers.IO
              ) {
                supplier(record)
              }
            prefs
              .edit()
              .putString(
                "secrets_encrypted_device_secret",
                Base64
                  .getUrlEncoder()
                  .withoutPadding()
                  .encodeToString(
                    encrypted.toByteArray()
                  )
              )
              .commit()
            // The double Success matches flatten's nested input. The caller gets the decrypted
            // record, not the encrypted bytes.
            Success(Success(record))
          } catch (e: Throwable) {
            when (e) {
              is VirtualMachineError,
              is InterruptedException,
              is LinkageError -> {
                throw e
              }
              else -> {
                Failure(e)
              }
            }
          }
        )
      }
      is Failure -> {
        Failure(
          synced.error
        )
      }
    }
  }
  /**
   * Decrypt the stored [DeviceSecret] and push it to [provider]
   * encrypted with [remotePassword] (or [password]).
   */
  suspend
  /**
   * Works in two stages: first build the remote ciphertext, then push it only if that stage
   * succeeded. prefs are read here but never written.
   */
  fun reencryptDeviceSecret(
    user: UUID,
    salt: String,
    password: CharArray,
    remotePassword: CharArray?,
    device: UUID,
    prefs: SharedPreferences,
    provider: SecretProvider
  ): Result<Unit> {
    val reencrypted: Result<DeviceSecret> =
      try {
        val keyStore: KeyStore =
          prefs.keyStore()
        val spec: DeviceSecretSpec =
          SecretSpec(
              user,
              salt,
              password,
              keyStore
            )
            .derive()
        val data =
          spec.data()
        // Opens the local copy exactly as recoverDeviceSecret does, so a salt or password that
        // does not match the stored value ends in Failure before any push.
        val record: SecretRecord =
          SecretRecord.fetch(
            data.user,
            device,
            prefs.secret(),
            SecretSupplier(
              data,
              1
            ),
            data.keyStore
          )
        val remoteKey: SecretKey =
          when (remotePassword) {
            null -> {
              spec.key()
            }
            else -> {
              SecretSpec(
                  user,
                  salt,
                  remotePassword,
                  keyStore
                )
                .derive()
                .key()
            }
          }
        // The remote copy is sealed by SecretBlock with the derived key and 1, whereas the local
        // writes in this file use SecretSupplier with derived data and 0.
        val block: SecretBlock =
          SecretBlock(
            remoteKey,
            1
          )
        val encrypted: DeviceSecret =
          withContext(
            Dispatchers.IO
          ) {
            block(
              record
            )
          }
        Success(encrypted)
      } catch (e: Throwable) {
        when (e) {
          is VirtualMachineError,
          is InterruptedException,
          is LinkageError -> {
            throw e
          }
          else -> {
            Failure(e)
          }
        }
      }
    // A Failure from the decrypt or encrypt stage is returned without calling provider, so nothing
    // is pushed.
    return when (reencrypted) {
      is Success -> {
        Result.flatten(
          try {
            // The Result returned by push is wrapped and flattened, while exceptions thrown by
            // push go to the catch below.
            Success(
              provider.push(
                reencrypted.value
              )
            )
          } catch (e: Throwable) {
            when (e) {
              is VirtualMachineError,
              is InterruptedException,
              is LinkageError -> {
                throw e
              }
              else -> {
                Failure(e)
              }
            }
          }
        )
      }
      is Failure -> {
        Failure(
          reencrypted.error
        )
      }
    }
  }
  /**
   * Encrypt a [DeviceSecret].
   */
  suspend
  /**
   * Follows the same steps as createDeviceSecret, but takes the secret from the caller and returns
   * the record built from it, so the caller needs no later decrypt.
   */
  fun storeDeviceSecret(
    user: UUID,
    salt: String,
    password: CharArray,
    device: UUID,
    secret: DeviceSecret,
    prefs: SharedPreferences
  ): Result<SecretRecord> {
    return try {
      val keyStore: KeyStore =
        prefs.keyStore()
      val record: SecretRecord =
        SecretRecord(
          user,
          device,
          secret,
          keyStore
        )
      // The spec is derived only after the record is built. Since the prefs write comes last, an
      // exception during derive leaves the stored value untouched.
      val spec: SecretSpec =
        SecretSpec(
          user,
          salt,
          password,
          keyStore
        )
      val supplier: SecretSupplier =
        SecretSupplier(
          spec.derive().data(),
          0
        )
      val encrypted: DeviceSecret =
        withContext(
          Dispatchers.IO
        ) {
          supplier(record)
        }
      prefs
        .edit()
        .putString(
          "secrets_encrypted_device_secret",
          Base64
            .getUrlEncoder()
            .withoutPadding()
            .encodeToString(
              encrypted.toByteArray()
            )
        )
        .commit()
      Success(record)
    } catch (e: Throwable) {
      when (e) {
        is VirtualMachineError,
        is InterruptedException,
        is LinkageError -> {
          throw e
        }
        else -> {
          Failure(e)
        }
      }
    }
  }
}
