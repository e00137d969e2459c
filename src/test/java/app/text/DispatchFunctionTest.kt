/*
 * Checks that an EntityFilter wrapped in a DispatchFunction matches a path by its absolute form
 * and accepts every path when it has no matcher.
 */
package app.text

import app.collection.EntityFilter
import app.metadata.DirectoryMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.FileSystems
import java.nio.file.Paths
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    @Test
    fun entityFilterMatchesTheAbsolutePathOrTakesAllWithoutAMatcher() {
        val metadata = DirectoryMetadata(Paths.get("a"), null, false, Instant.EPOCH, Instant.EPOCH, "u", "g", "rwx")
        val matcher = FileSystems.getDefault().getPathMatcher("glob:**/data/*.txt")
        val filter = DispatchFunction(8, EntityFilter(matcher))
        // The glob needs a separator before data, so the relative data/a.txt can match only after
        // it is made absolute under the working directory.
        assertEquals(true, filter.invoke(Paths.get("data/a.txt"), metadata))
        assertEquals(false, filter.invoke(Paths.get("data/a.bin"), metadata))
        assertEquals(true, DispatchFunction(8, EntityFilter(null)).invoke(Paths.get("data/a.bin"), metadata))
    }
}
