package devicesecret

import android.content.SharedPreferences
import ea.j_2 as DeviceSecret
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
 * Each operation derives keys from id, name and a password against the keyStore in prefs, and
 * reports errors as a Result instead of throwing, apart from the errors rethrown in each catch.
 */
object DeviceSecretManager {
  /**
   * Recover a [SecretRecord] from the stored device secret using a name and password.
   */
  suspend
  fun recoverDeviceSecret(
    id: UUID,
    name: String,
    password: CharArray,
    version: UUID,
    prefs: SharedPreferences
  ): Result<SecretRecord> {
    // Nothing is written here; the stored secret is only decrypted with the key derived from name
    // and password.
    return try {
      SecretSpec(
        id,
        name,
        password,
        prefs.keyStore()
      )
        .derive()
        .data()
        .let {
          prefs.secret().let { secret ->
            SecretRecord.fetch(
              it.id,
              version,
              secret,
              SecretSupplier(it, 1),
              it.version
            )
          }
        }
        .let(::Success)
    } catch (value: Throwable) {
      // Virtual machine errors, linkage errors and interrupts propagate; every other Throwable,
      // including anything thrown by derive or fetch, becomes a Failure.
      when (value) {
        is VirtualMachineError,
        is InterruptedException,
        is LinkageError -> {
          throw value
        }
        else -> {
          Failure(value)
        }
      }
    }
  }
  /**
   * Create a [DeviceSecret] for migration.
   */
  suspend
  fun createDeviceSecret(
    id: UUID,
    name: String,
    password: CharArray,
    version: UUID,
    prefs: SharedPreferences
  ): Result<Unit> {
    return try {
      val keyStore: KeyStore =
        prefs.keyStore()
      val secret: DeviceSecret =
        ByteArray(128)
          .also {
            SecureRandom().nextBytes(it)
          }
          .let(
            ::DeviceSecret
          )
      val record: SecretRecord =
        SecretRecord(
          id,
          version,
          secret,
          keyStore
        )
      val spec: SecretSpec =
        SecretSpec(
          id,
          name,
          password,
          keyStore
        )
      val supplier: SecretSupplier =
        SecretSupplier(
          spec.derive().data(),
          0
        )
      // Only the encryption call moves to Dispatchers.IO; derivation and the prefs commit run on
      // the caller's context.
      val encrypted: DeviceSecret =
        withContext(
          Dispatchers.IO
        ) {
          supplier(record)
        }
      // Every writer in this object uses this key and URL-safe, unpadded Base64. If one writer
      // changes alone, stored values end up in mixed formats. commit writes synchronously before
      // Success is built.
      prefs
        .edit()
        .putString(
          "secrets_encrypted_device_secret",
          Base64
            .getUrlEncoder()
            .withoutPadding()
            .encodeToString(
              encrypted.toBytes()
            )
        )
        .commit()
      Success(Unit)
    } catch (value: Throwable) {
      when (value) {
        is VirtualMachineError,
        is InterruptedException,
        is LinkageError -> {
          throw value
        }
        else -> {
          Failure(value)
        }
      }
    }
  }
  /**
   * Re-encrypt a [DeviceSecret] using a new name and password,
   * and push it to [repo] when it needs an update.
   */
  suspend
  fun migrateDeviceSecret(
    id: UUID,
    name: String,
    password: CharArray,
    name2: String,
    password2: CharArray,
    version: UUID,
    prefs: SharedPreferences,
    repo: StorageRepository?
  ): Result<Unit> {
    return Result.flatten(
      try {
        val keyStore: KeyStore =
          prefs.keyStore()
        val key: DeviceSecretSpec =
          SecretSpec(
              id,
              name,
              password,
              keyStore
            )
            .derive()
        val key2: DeviceSecretSpec =
          SecretSpec(
              id,
              name2,
              password2,
              keyStore
            )
            .derive()
        val data =
          key.data()
        // Reads here pass 1 to SecretSupplier, while every write in this object passes 0, so keep
        // the two kinds of path matched.
        val secret: SecretRecord =
          SecretRecord.fetch(
            data.id,
            version,
            prefs.secret(),
            SecretSupplier(
              data,
              1
            ),
            data.version
          )
        val supplier: SecretSupplier =
          SecretSupplier(
            key2.data(),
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
                encrypted.toBytes()
              )
          )
          .commit()
        // The new local value is already committed above, so a Failure from needsUpdate or push
        // still leaves it stored under name2 and password2; only the remote copy stays unchanged.
        Success(
          if (repo != null) {
            when (val update = repo.needsUpdate()) {
              is Success -> {
                Result.flatten(
                  try {
                    Success(
                      when {
                        // A SecretBlock for key2 is built and pushed only when needsUpdate reports
                        // true.
                        update.value -> {
                          val block: SecretBlock =
                            SecretBlock(
                              key2.key(),
                              1
                            )
                          // push returns its own Result, which the enclosing flatten merges.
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
                  } catch (value: Throwable) {
                    when (value) {
                      is VirtualMachineError,
                      is InterruptedException,
                      is LinkageError -> {
                        throw value
                      }
                      else -> {
                        Failure(value)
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
      } catch (value: Throwable) {
        when (value) {
          is VirtualMachineError,
          is InterruptedException,
          is LinkageError -> {
            throw value
          }
          else -> {
            Failure(value)
          }
        }
      }
    )
  }
  /**
   * Decrypt the [DeviceSecret] from [repo] using [password2] (or [password]),
   * then store it locally encrypted with [password].
   */
  suspend
  fun rotateDeviceSecret(
    id: UUID,
    name: String,
    password: CharArray,
    password2: CharArray?,
    version: UUID,
    prefs: SharedPreferences,
    repo: StorageRepository
  ): Result<SecretRecord> {
    // A failed sync returns before keyStore or prefs are touched, so the stored local secret stays
    // as it was.
    return when (val key = repo.sync()) {
      is Success -> {
        Result.flatten(
          try {
            val keyStore: KeyStore =
              prefs.keyStore()
            val key3: DeviceSecretSpec =
              SecretSpec(
                id,
                name,
                password,
                keyStore
              )
                .derive()
            val key2: SecretKey =
              when (password2) {
                // With no second password, the synced copy is read with the key derived from
                // password, the same one used for the local write below.
                null -> {
                  key3.key()
                }
                else -> {
                  SecretSpec(
                    id,
                    name,
                    password2,
                    keyStore
                  )
                    .derive()
                    .key()
                }
              }
            // This decrypts the synced value using key2's id and version, then re-encrypts it
            // below with key3 for local storage.
            val value: SecretRecord =
              SecretRecord
                .fetch(
                  key2.id,
                  version,
                  key.value,
                  SecretBlock(
                    key2,
                    0
                  ),
                  key2.version
                )
            val supplier: SecretSupplier =
              SecretSupplier(
                key3.data(),
                0
              )
            val encrypted: DeviceSecret =
              withContext(
                Dispatchers.IO
              ) {
                supplier(value)
              }
            prefs
              .edit()
              .putString(
                "secrets_encrypted_device_secret",
                Base64
                  .getUrlEncoder()
                  .withoutPadding()
                  .encodeToString(
                    encrypted.toBytes()
                  )
              )
              .commit()
            // This is wrapped twice because Result.flatten removes one layer, while the catch
            // below yields a single Failure.
            Success(Success(value))
          } catch (value: Throwable) {
            when (value) {
              is VirtualMachineError,
              is InterruptedException,
              is LinkageError -> {
                throw value
              }
              else -> {
                Failure(value)
              }
            }
          }
        )
      }
      is Failure -> {
        Failure(
          key.error
        )
      }
    }
  }
  /**
   * Decrypt the stored [DeviceSecret] and push it to [provider]
   * encrypted with [password2] (or [password]).
   */
  suspend
  fun reencryptDeviceSecret(
    id: UUID,
    name: String,
    password: CharArray,
    password2: CharArray?,
    version: UUID,
    prefs: SharedPreferences,
    provider: SecretProvider
  ): Result<Unit> {
    // This stage only reads prefs and never writes them, so the re-encrypted value reaches
    // provider alone.
    val reencrypted: Result<DeviceSecret> =
      try {
        val keyStore: KeyStore =
          prefs.keyStore()
        val key: DeviceSecretSpec =
          SecretSpec(
              id,
              name,
              password,
              keyStore
            )
            .derive()
        val data =
          key.data()
        val record: SecretRecord =
          SecretRecord.fetch(
            data.id,
            version,
            prefs.secret(),
            SecretSupplier(
              data,
              1
            ),
            data.version
          )
        val key2: SecretKey =
          when (password2) {
            null -> {
              key.key()
            }
            else -> {
              SecretSpec(
                  id,
                  name,
                  password2,
                  keyStore
                )
                .derive()
                .key()
            }
          }
        val block: SecretBlock =
          SecretBlock(
            key2,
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
      } catch (value: Throwable) {
        when (value) {
          is VirtualMachineError,
          is InterruptedException,
          is LinkageError -> {
            throw value
          }
          else -> {
            Failure(value)
          }
        }
      }
    // A failure in the first stage is returned without calling provider.push.
    return when (reencrypted) {
      is Success -> {
        Result.flatten(
          try {
            Success(
              provider.push(
                reencrypted.value
              )
            )
          } catch (value: Throwable) {
            when (value) {
              is VirtualMachineError,
              is InterruptedException,
              is LinkageError -> {
                throw value
              }
              else -> {
                Failure(value)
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
  fun storeDeviceSecret(
    id: UUID,
    name: String,
    password: CharArray,
    version: UUID,
    secret: DeviceSecret,
    prefs: SharedPreferences
  ): Result<SecretRecord> {
    return try {
      val keyStore: KeyStore =
        prefs.keyStore()
      val record: SecretRecord =
        SecretRecord(
          id,
          version,
          secret,
          keyStore
        )
      val spec: SecretSpec =
        SecretSpec(
          id,
          name,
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
              encrypted.toBytes()
            )
        )
        .commit()
      // This returns the record built from the plaintext secret, not the encrypted bytes that were
      // stored.
      Success(record)
    } catch (value: Throwable) {
      when (value) {
        is VirtualMachineError,
        is InterruptedException,
        is LinkageError -> {
          throw value
        }
        else -> {
          Failure(value)
        }
      }
    }
  }
}
