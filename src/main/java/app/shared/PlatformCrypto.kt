/*
 * Selects JCA engine instances by the numeric kind, recognizes sockets whose class is in the
 * com.google.android.gms Conscrypt package and builds socket adapters for them, creates
 * HMAC-SHA512 instances, and resolves a recovery descriptor from the server. Resolution runs in
 * three stages: find the dataset entry, load its metadata, then build the Descriptor. Each stage
 * runs only when the previous one succeeded; otherwise the earlier Failure's exception is passed
 * on. Non-fatal exceptions inside a stage become Failure values, while VM errors, interrupts and
 * linkage errors propagate to the caller.
 */
package app.shared

import app.backup.model.Descriptor
import app.backup.model.Providers
import app.backup.model.WithDefinition
import app.backup.model.WithEntry
import common.TimestampFormatter
import app.model.RecoveryDestination
import app.metadata.DatasetMetadata
import paths.PathQuery
import crypto.SecretRecord
import app.store.Failure
import app.store.Result
import app.store.Success
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import com.google.crypto.tink.subtle.EngineWrapper
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.net.ssl.SSLSocket
import kotlin.coroutines.CoroutineContext
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/**
 * The kind value is fixed at construction and decides which engine type getInstance returns for
 * the life of the object.
 */
public class PlatformCrypto(
  @JvmField public val kind: Int
) : EngineWrapper<Any>, CoroutineContext.Key<CoroutineContext.Element>, DeferredSocketAdapter.Factory {
  public override fun matchesSocket(socket: SSLSocket): Boolean {
    return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
  }

  @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
  public override fun getInstance(algorithm: String, provider: Provider?): Any {
    // Kind 2 yields a Cipher, 3 a KeyFactory, 4 a Mac, and every other value a Signature; a null
    // provider uses the plain getInstance lookup instead of the provider-specific one.
    if (kind != 2) {
      return if (kind != 3) if (kind != 4) if (provider == null) java.security.Signature.getInstance(algorithm) else java.security.Signature.getInstance(algorithm, provider) else if (provider == null) javax.crypto.Mac.getInstance(algorithm) else javax.crypto.Mac.getInstance(algorithm, provider) else if (provider == null) java.security.KeyFactory.getInstance(algorithm) else java.security.KeyFactory.getInstance(algorithm, provider)
    } else {
      return if (provider == null) javax.crypto.Cipher.getInstance(algorithm) else javax.crypto.Cipher.getInstance(algorithm, provider)
    }
  }

  @Throws(NoSuchMethodException::class)
  public override fun create(socket: SSLSocket): SocketAdapter {
    var socketClass: Class<in SSLSocket> = socket.javaClass
    val original: Class<*> = socketClass
    // Walks up the hierarchy from the concrete socket class to the class named OpenSSLSocketImpl,
    // so the adapter is built on that class rather than a subclass; running out of superclasses
    // without a match raises an AssertionError naming the original type.
    while (socketClass.simpleName != "OpenSSLSocketImpl") {
      val superclass: Class<in SSLSocket>? = socketClass.superclass
      if (superclass == null) {
        throw java.lang.AssertionError("No OpenSSLSocketImpl superclass of socket of type ".plus(original));
      }
      socketClass = superclass
    }
    return AndroidSocketAdapter(socketClass)
  }

  /**
   * A new Mac is created on each call; a missing algorithm and any other failure are both rethrown
   * as IllegalStateException, told apart only by the message.
   */
  public fun hmacSha512(): Mac {
    try {
      return Mac.getInstance("HmacSHA512");
    } catch (e: NoSuchAlgorithmException) {
       throw  IllegalStateException("defined mac algorithm was not found", e)
    }catch (e: Exception) {
      throw  IllegalStateException("could not create mac instance in hkdf", e)
    }
  }

  public suspend fun resolveDataset(
    query: PathQuery?,
    destination: RecoveryDestination,
    definition: TimestampFormatter,
    deviceSecret: SecretRecord,
    providers: Providers
  ): Result<Descriptor> {
    // get dataset entry
    val entry: Result<DatasetEntry> = when (definition) {
      is WithDefinition -> {
        // Asks for the latest entry of the definition up to the until bound; a null value means
        // nothing matched and is turned into a Failure below.
        val latest: Result<DatasetEntry?> =
          providers.clients.getServerApi().latestEntry(definition.definition, definition.until)
        when (latest) {
          is Failure -> Failure(latest.exception)
          is Success -> {
            val found: Result<Result<DatasetEntry>> = try {
              val value: DatasetEntry? = latest.value
              val checked: Result<DatasetEntry> = if (value != null) {
                Success(value)
              } else {
                Failure(
                  IllegalStateException(
                    "Expected dataset entry for definition [${definition.definition}] but none was found"
                  )
                )
              }
              Success(checked)
            } catch (e: Throwable) {
              // fatal errors are rethrown, everything else becomes a failure
              if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                throw e
              }
              Failure(e)
            }
            // Turns the outer result (a caught exception) and the inner result (the missing-entry
            // failure) into a single Result of the entry.
            Result.flatten(found)
          }
        }
      }
      is WithEntry -> providers.clients.getServerApi().datasetEntry(definition.entry)
      else -> Failure(IllegalArgumentException("Unexpected recovery definition [$definition]"))
    }

    // load metadata of the entry
    val metadata: Result<DatasetMetadata> = when (entry) {
      is Failure -> Failure(entry.exception)
      is Success -> {
        // The metadata call is wrapped in the same way, so a thrown non-fatal exception and a
        // returned Failure both end up as one failed result.
        val loaded: Result<Result<DatasetMetadata>> = try {
          Success(providers.clients.getServerApi().datasetMetadata(entry.value))
        } catch (e: Throwable) {
          if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
          }
          Failure(e)
        }
        Result.flatten(loaded)
      }
    }

    return when (metadata) {
      is Failure -> Failure(metadata.exception)
      is Success -> try {
        // Descriptor construction is guarded too, so an exception from its constructor becomes a
        // Failure instead of escaping.
        Success(Descriptor(metadata.value, query, destination, deviceSecret))
      } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
          throw e
        }
        Failure(e)
      }
    }
  }
}
