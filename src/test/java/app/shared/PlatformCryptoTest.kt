/*
 * Covers two separate pieces. PlatformCrypto objects built with 2, 4 and 0 return a Cipher, a Mac
 * and a Signature from getInstance, and they refuse a plain JDK SSL socket.
 * Descriptor.resolveDataset picks a dataset entry, either the latest of a definition before a
 * cutoff or one exact entry id, and wraps that entry's metadata in a Descriptor. Resolution
 * reaches a dynamic proxy of StorageRepository through a ServiceProvider held in a SharedDelegate.
 */
package app.shared

import app.backup.model.Descriptor
import app.backup.model.ForFileName
import app.backup.model.Providers
import app.backup.model.WithDefinition
import app.backup.model.WithEntry
import app.metadata.DatasetMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import app.model.DefaultDestination
import app.metrics.RendererVisitor
import app.services.ServiceProvider
import app.state.StateEvent
import app.store.Failure
import app.store.Result
import app.store.Success
import crypto.KeyStore
import crypto.SecretRecord
import java.lang.reflect.Proxy
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import storage.requests.StorageRepository
import tracking.Tracker
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PlatformCryptoTest {
  @Test
  fun engineWrapperMakesTheEngineOfItsKind() {
    assertTrue(PlatformCrypto(2).getInstance("AES/GCM/NoPadding", null) is Cipher)
    assertTrue(PlatformCrypto(4).getInstance("HmacSHA256", null) is Mac)
    assertTrue(PlatformCrypto(0).getInstance("SHA256withECDSA", null) is java.security.Signature)
  }

  @Test
  fun socketAdapterFactoryTakesOnlyConscryptSockets() {
    (SSLContext.getDefault().socketFactory.createSocket() as SSLSocket).use { socket ->
      assertFalse(PlatformCrypto(0).matchesSocket(socket))
      // A socket from the default JDK SSL context is not a Conscrypt socket, so create fails with
      // an AssertionError instead of building an adapter.
      assertThrows(AssertionError::class.java) { PlatformCrypto(0).create(socket) }
    }
  }

  private val definition = UUID.randomUUID()
  /**
   * The fixed cutoff the proxy compares, by equality, against the second argument of latestEntry.
   */
  private val until = Instant.parse("2024-01-02T03:04:05Z")
  /**
   * Only the definition is shared; every other id is random, so entries are told apart by id.
   */
  private fun entry(created: String) = DatasetEntry(UUID.randomUUID(), definition, UUID.randomUUID(), emptySet(), UUID.randomUUID(), Instant.parse(created))
  private val older = entry("2024-01-01T00:00:00Z")
  private val latest = entry("2024-01-02T00:00:00Z")
  /**
   * The metadata names a file after the entry id, so each entry's descriptor differs and the
   * assertions show which entry was resolved.
   */
  private fun metadataOf(entry: DatasetEntry) =
    DatasetMetadata(emptyMap(), emptyMap(), FilesystemMetadata(mapOf(Paths.get("/data/${entry.id}") to NewEntity)))

  /** A server whose definition has the two entries; latestEntry answers only for that definition and [until]. */
  private fun providersOver(latestOfDefinition: DatasetEntry?): Providers {
    // Implements StorageRepository by method name; any other call throws, so resolution may use
    // only these three methods.
    val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StorageRepository::class.java)) { _, method, args ->
      when (method.name) {
        "latestEntry" -> if (args[0] == definition && args[1] == until) Success(latestOfDefinition) else Success(null)
        "datasetEntry" -> listOf(older, latest).firstOrNull { it.id == args[0] }?.let { Success(it) } ?: Failure(NoSuchElementException())
        "datasetMetadata" -> Success(metadataOf(args[0] as DatasetEntry))
        else -> throw UnsupportedOperationException(method.name)
      }
    } as StorageRepository
    // Returns the same repository for any requested type.
    val services = object : ServiceProvider {
      @Suppress("UNCHECKED_CAST")
      override fun <T> get(type: Class<T>): T = server as T
    }
    // Holds the service provider as an already successful Result.
    val clients = SharedDelegate(AtomicReference<Result<ServiceProvider>>(Success(services)))
    // The tracker discards events; they are not checked here.
    val tracker = object : Tracker { override fun post(event: StateEvent) {} }
    return Providers(RendererVisitor(7), RendererVisitor(7), clients, tracker)
  }

  @Test
  fun resolveDatasetPicksTheLatestEntryOfADefinitionOrTheExactEntry() = runBlocking {
    // The query only has to reappear unchanged in the resulting descriptor.
    val query = ForFileName(Regex("^report.*$"))
    val secret = SecretRecord(UUID.randomUUID(), UUID.randomUUID(), "secret".encodeUtf8(), KeyStore("salt", 1, 16, 16))
    // resolveDataset lives on the companion object, so it is called there.
    val resolve = Descriptor.Companion

    // With a definition and a cutoff, resolution takes the entry that latestEntry reports and then
    // fetches that entry's metadata.
    val ofDefinition = resolve.resolveDataset(query, DefaultDestination, WithDefinition(definition, until), secret, providersOver(latest))
    assertEquals(Descriptor(metadataOf(latest), query, null, secret), ofDefinition.get())

    // With an exact id, older is resolved even though latestEntry would offer latest.
    val exact = resolve.resolveDataset(query, DefaultDestination, WithEntry(older.id), secret, providersOver(latest))
    assertEquals(Descriptor(metadataOf(older), query, null, secret), exact.get())

    // When no entry exists before the cutoff, a Failure is returned rather than thrown, and its
    // message names the definition.
    val none = resolve.resolveDataset(query, DefaultDestination, WithDefinition(definition, until), secret, providersOver(null))
    assertTrue((none as Failure).exception.message!!.contains("Expected dataset entry for definition [$definition]"))
  }
}
