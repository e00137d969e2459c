/*
 * Tests CoroutineBlock, which is built from two operands, a null and an integer selector, and is
 * run as a suspend lambda on a CoroutineScope. The blocks tested move a file, hash a file, restore
 * POSIX attributes, parse a crate reservation reply, and encrypt and decrypt dataset metadata.
 * JUnit creates a new test instance for each method, so every test works in its own temporary
 * directory.
 */
package app.core

import app.metadata.DatasetMetadata
import app.metadata.FileMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import crypto.EncryptionSecret
import java.math.BigInteger
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.PosixFileAttributes
import java.nio.file.attribute.PosixFilePermissions
import java.security.MessageDigest
import java.time.Instant
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import stasis.client_android.lib.model.core.CrateStorageReservation
import storage.requests.ApiClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import okio.ByteString.Companion.toByteString

class CoroutineBlockTest {
    @Suppress("UNCHECKED_CAST")
    private fun run(block: CoroutineBlock): Any? = runBlocking { (block as suspend CoroutineScope.() -> Any?)(this) }

    private val directory: Path = Files.createTempDirectory("coroutine-block")

    @Test
    fun movesAFileReplacingTheTarget() {
        val source = Files.write(directory.resolve("source"), byteArrayOf(1, 2, 3))
        // The target already exists, so the move must overwrite it rather than fail.
        val target = Files.write(directory.resolve("target"), byteArrayOf(9))

        run(CoroutineBlock(source, target, null, 2))

        assertFalse(Files.exists(source))
        assertArrayEquals(byteArrayOf(1, 2, 3), Files.readAllBytes(target))
    }

    @Test
    fun hashesAFileAndCountsItsBytes() {
        // A fixed seed makes the 20,000 bytes the same on every run.
        val content = Random(42).nextBytes(20_000)
        val file = Files.write(directory.resolve("data"), content)
        val digest = MessageDigest.getInstance("SHA-256")

        // The block returns the number of bytes read and feeds every byte into the given digest.
        // The digest must then equal a one-shot SHA-256 of the same content.
        assertEquals(20_000L, run(CoroutineBlock(file, digest, null, 8)))
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(content), digest.digest())
    }

    @Test
    fun restoresPosixAttributes() {
        val file = Files.write(directory.resolve("restored"), byteArrayOf(1))
        val current = Files.readAttributes(file, PosixFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        val created = Instant.parse("2020-01-02T03:04:05Z")
        val updated = Instant.parse("2021-06-07T08:09:10Z")
        // The owner and group are the ones the file already has, so the restore changes only the
        // permissions and times.
        val metadata = FileMetadata(
            file, null, false, created, updated, current.owner().name, current.group().name, "rw-r-----",
            1, BigInteger.ZERO, emptyMap(), "none"
        )

        run(CoroutineBlock(file, metadata, null, 9))

        val restored = Files.readAttributes(file, PosixFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        assertEquals(PosixFilePermissions.fromString("rw-r-----"), restored.permissions())
        // The modification time is checked. The creation time is passed in but not asserted.
        assertEquals(updated, restored.lastModifiedTime().toInstant())
    }

    private fun reply(json: String) =
        Response.Builder().request(Request.Builder().url("http://localhost/").build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").body(json.toResponseBody("application/json".toMediaType())).build()

    @Test
    fun parsesACrateReservationReplyOnlyWhenItHasABody() {
        val id = "8f0ed3b5-3b5e-4c4c-9a51-2b8d0c3a7e01"
        // The same id fills every UUID field of the reply.
        val json = """{"id":"$id","crate":"$id","size":10,"copies":2,"origin":"$id","target":"$id"}"""

        val reservation = run(CoroutineBlock(reply(json), ApiClient(), null, 12)) as CrateStorageReservation
        assertEquals(2, reservation.copies)
        assertEquals(java.util.UUID.fromString(id), reservation.target)
        // A reply with an empty body gives null instead of a reservation.
        assertNull(run(CoroutineBlock(reply(""), ApiClient(), null, 12)))
    }

    @Test
    fun encryptsAndDecryptsMetadataAndRejectsAChangedByte() {
        val metadata = DatasetMetadata(
            emptyMap(), emptyMap(), FilesystemMetadata(mapOf(directory.resolve("a") to NewEntity)),
        )
        val secret = EncryptionSecret(Random(1).nextBytes(32).toByteString(), Random(2).nextBytes(12).toByteString())
        // Encryption returns an okio ByteString, and decryption reads from an okio Buffer holding
        // those bytes.
        val encrypted = (run(CoroutineBlock(metadata, secret, null, 7)) as okio.ByteString).toByteArray()

        assertEquals(metadata, run(CoroutineBlock(okio.Buffer().write(encrypted), secret, null, 6)))

        // Adding 1 to a middle byte alters the ciphertext, so decryption must throw instead of
        // returning changed metadata.
        encrypted[encrypted.size / 2] = (encrypted[encrypted.size / 2] + 1).toByte()
        assertThrows(Exception::class.java) { run(CoroutineBlock(okio.Buffer().write(encrypted), secret, null, 6)) }
    }
}
