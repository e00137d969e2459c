/*
 * Tests reading file-system metadata for a single path. It checks the size and SHA-256 checksum of
 * a file, the directory case, equality of metadata whose optional fields are null, and whether the
 * crate map of earlier metadata survives a re-read. Each test works in a fresh temporary folder.
 */
package fs.entity

import app.metadata.DirectoryMetadata
import app.metadata.FileMetadata
import kotlinx.coroutines.runBlocking
import model.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import util.Holder
import java.math.BigInteger
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.UUID

class FileMetadataSourceTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun readsAFilesMetadataAndDigest() = runBlocking {
        val file = folder.newFile("a.txt").toPath().also { it.toFile().writeText("abc") }
        val metadata = FileMetadataSource.read(file, Holder(null)) as FileMetadata
        // Signum 1 makes the digest a non-negative number, the form in which the checksum is
        // compared.
        val expected = BigInteger(1, MessageDigest.getInstance("SHA-256").digest("abc".toByteArray()))
        assertEquals(file, metadata.path)
        assertEquals(3L, metadata.size)
        assertEquals(expected, metadata.checksum)
        assertTrue(FileMetadataSource.read(folder.root.toPath(), Holder(null)) is DirectoryMetadata)
    }

    @Test
    fun metadataWithoutPosixAttributesOrTimesHashesAsItEquals() {
        fun metadata() = EntityMetadata(Paths.get("/a"), false, null, false, null, null, null, null, null, null)
        // Two equal instances collapse into one set element, which needs equals and hashCode to
        // agree when all the nullable fields are null.
        assertEquals(setOf(metadata()), setOf(metadata(), metadata()))
    }

    @Test
    fun keepsTheCratesOnlyWhileTheChecksumMatches() = runBlocking {
        val file = folder.newFile("b.txt").toPath().also { it.toFile().writeText("abc") }
        val crates = mapOf(Paths.get("b__part=0") to UUID.randomUUID())
        val existing = (FileMetadataSource.read(file, Holder(null)) as FileMetadata).copy(crates = crates)
        val entity = Entity(file, null, lazy { false }, lazy { false })
        // A factory, so each read gets a new digest instance.
        val sha256 = { MessageDigest.getInstance("SHA-256") }
        // With the content unchanged, the checksum matches the earlier metadata and its crates are
        // kept.
        assertEquals(crates, (FileMetadataSource.readMetadata(entity, existing, "none", sha256) as FileMetadata).crates)
        file.toFile().writeText("changed")
        // After the content changes, the checksums differ and the crates drop to an empty map.
        assertEquals(emptyMap<Any, Any>(), (FileMetadataSource.readMetadata(entity, existing, "none", sha256) as FileMetadata).crates)
    }
}
