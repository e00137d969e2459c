package app.backup.model

import common.TimestampFormatter
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecoveryQueriesTest {
    @Test
    fun fileNameAndAbsolutePathQueriesMatchTheirPart() {
        val byName = ForFileName(d9.g_2("^report.*\\.txt$"))
        assertTrue(byName.matches(Paths.get("/home/user/docs/report-2024.txt")))
        assertFalse(byName.matches(Paths.get("/home/user/report/notes.txt")))

        val byPath = ForAbsolutePath(d9.g_2("^/home/user/docs/"))
        assertTrue(byPath.matches(Paths.get("/home/user/docs/notes.txt")))
        assertFalse(byPath.matches(Paths.get("/home/other/docs/notes.txt")))
    }

    /** The dispatch of PlatformCrypto.resolveDataset (not yet in the build): latest entry of a definition, or the exact entry. */
    private fun lookupOf(target: TimestampFormatter): String = when (target) {
        is WithDefinition -> "latest ${target.definition} until ${target.until}"
        is WithEntry -> "entry ${target.entry}"
        else -> "none"
    }

    @Test
    fun recoveryTargetsNameTheirEntry() {
        val id = UUID.randomUUID()
        val until = Instant.parse("2024-01-02T03:04:05Z")
        assertEquals("latest $id until $until", lookupOf(WithDefinition(id, until)))
        assertEquals("latest $id until null", lookupOf(WithDefinition(id, null)))
        assertEquals("entry $id", lookupOf(WithEntry(id)))
    }
}
