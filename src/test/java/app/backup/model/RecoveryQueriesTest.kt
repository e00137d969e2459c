/*
 * Checks that ForFileName applies its regex to the last path element only, and that
 * ForAbsolutePath applies its regex to the whole path.
 */
package app.backup.model

import java.nio.file.Paths
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecoveryQueriesTest {
    @Test
    fun fileNameAndAbsolutePathQueriesMatchTheirPart() {
        val byName = ForFileName(Regex("^report.*\\.txt$"))
        assertTrue(byName.matches(Paths.get("/home/user/docs/report-2024.txt")))
        // The "report" directory does not cause a match, because only the name notes.txt is
        // tested.
        assertFalse(byName.matches(Paths.get("/home/user/report/notes.txt")))

        val byPath = ForAbsolutePath(Regex("^/home/user/docs/"))
        assertTrue(byPath.matches(Paths.get("/home/user/docs/notes.txt")))
        assertFalse(byPath.matches(Paths.get("/home/other/docs/notes.txt")))
    }
}
