/*
 * Checks that PART_REGEX captures the digits after __part= as its first group and finds nothing in
 * a name without that suffix, and that IntFieldComparator orders triples by their first, integer
 * field.
 */
package app.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sorting.IntFieldComparator

class PartFileNamesTest {
    @Test
    fun readsThePartNumberOfACrateFileName() {
        assertEquals("12", PartFileNames.PART_REGEX.find("photo.jpg__part=12")?.groups?.get(1)?.value)
        assertNull(PartFileNames.PART_REGEX.find("photo.jpg"))
    }

    @Test
    fun cratesSortByPartNumber() {
        val parts = listOf(Triple(2, "c", null), Triple(0, "a", null), Triple(1, "b", null))
        assertEquals(listOf("a", "b", "c"), parts.sortedWith(IntFieldComparator()).map { it.second })
    }
}
