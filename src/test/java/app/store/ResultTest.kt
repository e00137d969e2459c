/*
 * Tests Result's combinators. flatten unwraps a nested result, so the inner outcome wins unless
 * the outer one already failed. sequence turns a list of results into a result holding a list, or
 * into the failure. A fatal error is thrown rather than returned.
 */
package app.store

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ResultTest {
    /**
     * Renders either case as text, so one assertion compares both the kind and the content.
     */
    private fun <T> describe(result: Result<T>): String = when (result) {
        is Success -> "value ${result.value}"
        is Failure -> "error ${result.exception.message}"
    }

    @Test
    fun flattenKeepsTheInnerOutcome() {
        assertEquals("value 1", describe(Result.flatten(Success(Success(1)))))
        assertEquals("error inner", describe(Result.flatten(Success(Failure<Int>(Exception("inner"))))))
        assertEquals("error outer", describe(Result.flatten<Int>(Failure(Exception("outer")))))
    }

    @Test
    fun collectResultsYieldsTheFailureAmongSuccesses() {
        val failure = IllegalStateException("second")
        assertEquals(Success(listOf(1, 2)), Result.sequence(listOf(Success(1), Success(2))))
        assertEquals(Failure<Any>(failure), Result.sequence(listOf(Success(1), Failure(failure), Success(3))))
        // An OutOfMemoryError propagates out of sequence instead of coming back as a Failure.
        assertThrows(OutOfMemoryError::class.java) {
            Result.sequence(listOf(Success(1), Failure<Int>(OutOfMemoryError("fatal"))))
        }
    }
}
