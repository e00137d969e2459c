/*
 * Pins down KmTypeImpl equality: two types with the same classifier and no outer type are equal,
 * while a different outer type breaks equality but leaves the hash code unchanged.
 */
package app.model

import kotlin.metadata.KmClassifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class KmTypeImplTest {
    private fun type(outer: KmTypeImpl? = null) = KmTypeImpl(0).apply {
        classifier = KmClassifier.Class("kotlin/String")
        outerType = outer
    }

    @Test
    fun equalsComparesEveryFieldWhileHashCodeKeepsToThree() {
        assertEquals(type(), type())
        val nested = type(outer = type())
        assertNotEquals(type(), nested)
        assertEquals(type().hashCode(), nested.hashCode())
    }
}
