/*
 * Tests helpers on InternalUtils and MetadataCodec, under Robolectric so that Android types such
 * as Uri, FontInfo and the application context are available. Each test builds its input inline
 * and compares the helper's result with a hand-built expected value or with a reference library.
 * The checks cover metadata round-tripping through gzip, rebuilding a stored BackupState, font
 * matching, Basic auth, protobuf field decoding, colours and a permission check. The two metadata
 * fixtures are shared read-only by the codec and backup-state tests, so no test depends on
 * another's state.
 */
package app.support

import android.net.Uri
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import org.robolectric.RuntimeEnvironment
import app.backup.BackupProgress
import app.backup.EntityChanges
import app.backup.PendingEntity
import app.backup.ProcessedEntity
import app.dataset.BackupEntities
import app.dataset.BackupState
import app.dataset.PendingSourceEntity
import app.dataset.ProcessedSourceEntity
import app.dataset.SourceEntity
import app.interop.InteropUtils
import app.metadata.DatasetMetadata
import app.metadata.DirectoryMetadata
import app.metadata.ExistingEntity
import app.metadata.FileMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import app.metadata.SourceFileMetadata
import app.metadata.UpdatedEntity
import app.store.Failure
import app.store.Left
import app.store.Right
import app.store.Success
import com.google.crypto.tink.shaded.protobuf.ArrayDecoders.Registers
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okio.ByteString
import okio.ByteString.Companion.toByteString

@RunWith(RobolectricTestRunner::class)
class InternalUtilsTest {
  /**
   * A file with one crate, keyed by the file's path with an _0 suffix, and gzip as its
   * compression; both the codec and the backup-state tests carry it through encoding and expect it
   * back unchanged.
   */
  private val file = FileMetadata(
      Paths.get("/data/a.txt"), null, false, Instant.ofEpochSecond(10), Instant.ofEpochSecond(20),
      "owner", "group", "rw-r--r--", 3, BigInteger.valueOf(42),
      mapOf(Paths.get("/data/a.txt_0") to UUID(1, 2)), "gzip",
  )
  /**
   * The parent directory of the file fixture; unlike the file it carries no crate map.
   */
  private val directory = DirectoryMetadata(
      Paths.get("/data"), null, true, Instant.ofEpochSecond(10), Instant.ofEpochSecond(20),
      "owner", "group", "rwxr-xr-x",
  )

  @Test
  fun metadataCodecRoundTripsThroughGzip() {
    // One entity in each filesystem state (new, existing with a previous entry id, updated), so
    // the encoding must keep all three variants apart; /data/b.txt appears only in the filesystem
    // map, not in the content maps.
    val metadata = DatasetMetadata(
        mapOf(file.path to file),
        mapOf(directory.path to directory),
        FilesystemMetadata(mapOf(
            file.path to NewEntity,
            directory.path to ExistingEntity(UUID(3, 4)),
            Paths.get("/data/b.txt") to UpdatedEntity,
        )),
    )
    val bytes = MetadataCodec.encode(metadata)
    // The first two bytes must be the gzip magic number, so the encoded payload is compressed
    // rather than raw.
    assertEquals(0x1f, bytes[0].toInt() and 0xff)
    assertEquals(0x8b, bytes[1].toInt() and 0xff)
    // Decoding gives a Success equal to the input, so every field survives the round trip.
    assertEquals(Success(metadata), MetadataCodec.decode(bytes))
    // Input without the gzip header makes decode return a Failure instead of throwing.
    assertTrue(MetadataCodec.decode("not gzip".toByteArray().toByteString()) is Failure)
  }

  @Test
  fun backupStateRestoresToItsProgress() {
    val id = UUID.randomUUID()
    val definition = UUID.randomUUID()
    // The source entities hold the file's metadata in its interop encoding, which restoring must
    // decode back into the FileMetadata fixture.
    val encodedFile = InteropUtils.encodeMetadata(file)
    val entities = BackupEntities(
        listOf("/data/a.txt"), listOf("/data/gone"), listOf("/data/c"), listOf("/data/d"),
        mapOf("/data/a.txt" to SourceEntity("/data/a.txt", null, encodedFile, ByteString.EMPTY)),
        mapOf("/data/p" to PendingSourceEntity(3, 1, ByteString.EMPTY)),
        mapOf("/data/a.txt" to ProcessedSourceEntity(1, 1, null, encodedFile, ByteString.EMPTY)),
        mapOf("/data/link" to "/data/a.txt"),
        ByteString.EMPTY,
    )
    // Times are epoch milliseconds: 1000, 2000, 3000 and 4000 come back as the Instants in the
    // expected progress, and the definition id travels as its string form.
    val state = BackupState(definition.toString(), 1000, entities, 2000, 3000, listOf("a failure"), 4000, ByteString.EMPTY)

    // Every path string becomes a Path and the encoded metadata becomes the file fixture, wrapped
    // in Right for processed entities. Pending entries keep their two counts and the symlink
    // target stays a string.
    val expected = BackupProgress(
        id, definition, Instant.ofEpochMilli(1000),
        EntityChanges(
            added = setOf(Paths.get("/data/a.txt")),
            removed = setOf(Paths.get("/data/gone")),
            changed = setOf(Paths.get("/data/c")),
            unchanged = setOf(Paths.get("/data/d")),
            existing = mapOf(file.path to SourceFileMetadata(file.path, null, file)),
            pending = mapOf(Paths.get("/data/p") to PendingEntity(3, 1)),
            processed = mapOf(file.path to ProcessedEntity(1, 1, Right(file))),
            symlinks = mapOf(Paths.get("/data/link") to "/data/a.txt"),
        ),
        Instant.ofEpochMilli(2000), Instant.ofEpochMilli(3000), listOf("a failure"), Instant.ofEpochMilli(4000),
    )
    // The progress id comes from the caller; the state does not store one.
    assertEquals(Success(expected), InternalUtils.restoreBackupState(id, state))
    // With entities and the later timestamps null, restoring gives a Failure rather than a partial
    // progress.
    val empty = BackupState(definition.toString(), 1000, null, null, null, emptyList<String>(), null, ByteString.EMPTY)
    assertTrue(InternalUtils.restoreBackupState(id, empty) is Failure)
  }

  @Test
  fun fontMatcherPrefersWeightOverItalic() {
    val uri = Uri.parse("content://fonts/1")
    val regularItalic = FontInfo(uri, 0, 400, true, 0)
    val boldUpright = FontInfo(uri, 0, 700, false, 0)
    val boldItalic = FontInfo(uri, 0, 700, true, 0)
    // The overrides only return null, false or empty values; the test calls findBestInfo alone, so
    // only its matching logic is exercised.
    val utils = object : InternalUtils() {
      override fun createFromFontFamily(context: android.content.Context, family: FontFamilyFilesResourceEntry, resources: android.content.res.Resources, id: Int) = null
      override fun createFromFontInfo(context: android.content.Context, fonts: Array<FontInfo>, style: Int) = null
      override fun findConstructor(type: Class<*>) = null
      override fun getPermittedNames(type: Class<*>) = emptyArray<String>()
      override fun getFieldAccessor(type: Class<*>, field: java.lang.reflect.Field) = null
      override fun isRecordClass(type: Class<*>) = false
      override fun getActivityResult(intent: android.content.Intent, resultCode: Int) = null
    }
    // style 1 is bold, 3 bold italic, 0 regular
    assertSame(boldUpright, utils.findBestInfo(arrayOf(regularItalic, boldUpright, boldItalic), 1))
    // An exact weight and italic match wins when one exists.
    assertSame(boldItalic, utils.findBestInfo(arrayOf(regularItalic, boldUpright, boldItalic), 3))
    // Asked for regular upright, the 400-weight italic face beats the 700-weight upright one, so
    // matching the weight outranks matching italic.
    assertSame(regularItalic, utils.findBestInfo(arrayOf(boldUpright, regularItalic), 0))
  }

  @Test
  fun basicAuthHeaderMatchesOkHttpCredentials() {
    // OkHttp's header is the reference; the non-ASCII password checks that the given charset, not
    // a default, encodes the credentials before Base64.
    assertEquals(
        okhttp3.Credentials.basic("user", "pässword", StandardCharsets.UTF_8),
        InternalUtils.basicAuthHeader("user", "pässword", StandardCharsets.UTF_8),
    )
  }

  @Test
  fun protobufDecodersReadVarintsAndBytes() {
    // Registers is protobuf's scratch holder: each decoder returns the offset just past what it
    // read and leaves the value in one of its slots.
    val registers = Registers()
    // 0xAC 0x02 is 300; 0x96 0x01 is 150
    assertEquals(2, InternalUtils.decodeVarint32(byteArrayOf(0xAC.toByte(), 0x02), 0, registers))
    // The returned 2 is the offset just past the two-byte varint; the 32-bit value lands in int1,
    // the 64-bit decoder's in long1.
    assertEquals(300, registers.int1)
    assertEquals(2, InternalUtils.decodeVarint64(byteArrayOf(0x96.toByte(), 0x01), 0, registers))
    assertEquals(150L, registers.long1)
    // A string is a varint length followed by that many bytes: length 3 plus abc ends at offset 4,
    // and the String lands in object1.
    assertEquals(4, InternalUtils.decodeString(byteArrayOf(3, 'a'.code.toByte(), 'b'.code.toByte(), 'c'.code.toByte()), 0, registers))
    assertEquals("abc", registers.object1)
    // The length prefix claims 5 bytes but only 1 follows, so decoding fails with the protobuf
    // exception instead of reading past the array.
    assertThrows(InvalidProtocolBufferException::class.java) {
      InternalUtils.decodeBytes(byteArrayOf(5, 1), 0, registers)
    }
  }

  @Test
  fun colourHelpersBlendAndJudgeLightness() {
    // Opaque white counts as light, while a grey at 0x80 in each channel does not.
    assertTrue(InternalUtils.isColorLight(0xFFFFFFFF.toInt()))
    assertFalse(InternalUtils.isColorLight(0xFF808080.toInt()))
    // a half-transparent white over black gives mid grey
    assertEquals(0xFF808080.toInt(), InternalUtils.blendColor(0xFF000000.toInt(), 0.5f, 0xFFFFFFFF.toInt()))
  }

  @Test
  fun permissionCheckDeniesAnUngrantedPermission() {
    // The Robolectric application holds no granted permissions, so checking CAMERA gives -1,
    // Android's PERMISSION_DENIED.
    val context = RuntimeEnvironment.getApplication()
    assertEquals(-1, InternalUtils.checkSelfPermission(context, android.Manifest.permission.CAMERA))
  }
}
