/*
 * Builds an entity's crates by hand: a text is gzipped and split into three pieces, and each piece
 * is AES-GCM encrypted with its crate secret and pushed to a local BackupServer.
 * AesCmac.indexEntity then rebuilds the file, and the test checks the bytes, the single
 * OperationStarted event and the error raised for a missing part. The token fetched in start
 * authorizes every push and pull.
 */
package app.storage

import app.backup.model.AesCmac
import app.backup.model.Providers
import app.entity.EntityInfo
import app.metadata.FileMetadata
import app.metrics.RendererVisitor
import app.shared.SharedDelegate
import app.state.OperationStarted
import app.state.StateEvent
import backupserver.BackupServer
import crypto.EncryptionSecret
import crypto.KeyStore
import crypto.SecretRecord
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import java.util.UUID
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import stasis.client_android.lib.model.core.Manifest
import storage.requests.StorageService

/** Indexing an entity: its crates are pulled from a core node, decrypted, joined in part order and written. */
class EntityStorageTest {
    private val client = OkHttpClient()
    private val server = BackupServer(mapOf("app" to "secret"), mapOf())
    /**
     * Fixed key bytes keep the crate secrets the same between pushing and indexing, since both
     * derive them from this record.
     */
    private val record = SecretRecord(UUID.randomUUID(), UUID.randomUUID(), ByteArray(32) { it.toByte() }.toByteString(), KeyStore("test", 1, 32, 16))
    private val events = mutableListOf<StateEvent>()
    /**
     * The secret record and the providers are set through first and second before indexEntity is
     * called.
     */
    private val storage = AesCmac().apply {
        first = record
        // The tracker appends to events so the test can assert what indexing reported.
        second = Providers(RendererVisitor(7), RendererVisitor(7), SharedDelegate(null), object : tracking.Tracker {
            override fun post(event: StateEvent) {
                events += event
            }
        })
    }
    private val directory = Files.createTempDirectory("entities")
    /**
     * The same checksum feeds crate secret derivation during the push and appears in the metadata,
     * so both sides derive the same keys.
     */
    private val checksum = BigInteger.valueOf(42)
    private lateinit var core: StorageService

    @Before
    fun start() {
        val url = server.start()
        val request = Request.Builder().url("$url/oauth/token").header("Authorization", Credentials.basic("app", "secret"))
            .post(FormBody.Builder().add("grant_type", "client_credentials").build()).build()
        // The access token is pulled out of the raw JSON body with a regex.
        val token = client.newCall(request).execute().use { Regex("\"access_token\":\"([^\"]+)\"").find(it.body.string())!!.groupValues[1] }
        // Every core call sends this fixed token.
        core = StorageService(url, client) { token }
    }

    @After
    fun stop() = server.stop()

    /**
     * 11 is the length of the original text, not of the gzipped data; crates maps each part path
     * to the id of its pushed crate, and gzip names the compression.
     */
    private fun metadata(crates: Map<Path, UUID>) = FileMetadata(
        directory.resolve("file"), null, false, Instant.EPOCH, Instant.EPOCH, "owner", "group", "rw-------", 11, checksum, crates, "gzip",
    )

    /** Pushes [content], encrypted as the crate at [path], to the core node. */
    private fun push(path: Path, content: ByteArray): UUID = UUID.randomUUID().also { crate ->
        val secret = record.crateSecret(path, checksum) as EncryptionSecret
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // A 128-bit tag with the secret's nonce; decryption has to use the same key and nonce.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret.key.toByteArray(), "AES"), GCMParameterSpec(128, secret.nonce.toByteArray()))
        val encrypted = cipher.doFinal(content)
        // The manifest size is the ciphertext length, tag included.
        runBlocking { core.push(Manifest(crate, encrypted.size.toLong(), 1, UUID.randomUUID(), UUID.randomUUID()), Buffer().write(encrypted)).get() }
    }

    @Test
    fun joinsTheCratesInPartOrderAndRejectsAGap() {
        val content = "hello world".toByteArray()
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(content) } }.toByteArray()
        // Rounds the chunk size up to get three pieces; for example, 31 bytes give a chunk size of
        // 11 and pieces of 11, 11 and 9.
        val pieces = zipped.asList().chunked((zipped.size + 2) / 3) { it.toByteArray() }
        // Parts are pushed in the order 1, 0, 2, so a correct result shows that indexing orders
        // crates by the part number in their paths.
        val crates = listOf(1, 0, 2).associate { part ->
            val path = directory.resolve("file__part=$part")
            path to push(path, pieces[part])
        }
        val target = directory.resolve("restored")
        val operation = UUID.randomUUID()
        val entity = EntityInfo(directory.resolve("file"), target, metadata(crates), core)

        // On success, indexEntity returns the entity it was given.
        assertEquals(entity, runBlocking { storage.indexEntity(operation, entity) })
        assertArrayEquals(content, Files.readAllBytes(target))
        // The event carries the crate count, 3.
        assertEquals(listOf(OperationStarted(operation, entity.path, 3)), events)

        // Dropping part 1 leaves parts 0 and 2; with two crates the last part id would have to be
        // 1, so 2 is rejected.
        val gap = crates.filterKeys { !it.endsWith("file__part=1") }
        val error = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { storage.indexEntity(operation, entity.copy(metadata = metadata(gap))) }
        }
        assertEquals("Unexpected last part ID [2] encountered for an entity with [2] crate(s)", error.message)
    }
}
