package app.backup.model

import java.nio.file.Paths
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
}
