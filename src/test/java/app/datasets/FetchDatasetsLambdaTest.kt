/*
 * Checks that FetchDatasetsLambda, cast to a suspend CoroutineScope block, calls its
 * ActionListener exactly once, even when the listener suspends and is resumed from another thread.
 * If resuming re-entered the first step, the counter would read 2.
 */
package app.datasets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.concurrent.thread
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FetchDatasetsLambdaTest {
    @Test
    fun callsExecuteOnceAcrossASuspension() {
        var calls = 0
        val repository = ActionListener { continuation ->
            calls++
            thread { continuation.resumeWith(Result.success(Unit)) }
            // Returning the suspension marker makes the caller wait until the thread resumes the
            // continuation with Unit.
            COROUTINE_SUSPENDED
        }
        @Suppress("UNCHECKED_CAST")
        val block = FetchDatasetsLambda(repository, null, 0) as suspend CoroutineScope.() -> Unit
        runBlocking { launch(block = block).join() }
        assertEquals(1, calls)
    }
}
