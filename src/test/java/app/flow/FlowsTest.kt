/*
 * Drives FlowAdapter sources through one stage at a time and checks what reaches the end. collect
 * builds a terminal FlowCollector that appends to a list, lets the test wrap it in the stage under
 * test, then collects the source into that stage. Values therefore pass from source to stage to
 * list. The cases are a plain mapping function, a codec-backed stage over file paths, and a source
 * that stops after one value.
 */
package app.flow

import app.codec.Codec
import app.store.Failure
import app.store.Result
import app.store.Success
import config.CodecConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FlowsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * stage receives the list-appending collector and returns the collector the source should
     * feed. Passing it through unchanged tests the source alone.
     */
    private suspend fun collect(source: FlowAdapter, stage: (FlowCollector<Any?>) -> FlowCollector<Any?>): List<Any?> {
        val out = mutableListOf<Any?>()
        source.collect(stage(FlowCollector { out += it }))
        return out
    }

    @Test
    fun mapsEveryValue() = runBlocking {
        val times10: suspend (Any?) -> Any? = { (it as Int) * 10 }
        assertEquals(listOf(10, 20, 30), collect(FlowAdapter(0, listOf(1, 2, 3))) { MappingFlow(it, 0, times10) })
    }

    @Test
    fun decodingDropsFilesThatFailToDecode() = runBlocking {
        val codec = object : Codec {
            override fun encode(value: Any?) = value.toString().toByteArray()
            // Any content not starting with "ok" decodes to a Failure. That is how the "broken"
            // file becomes the dropped one.
            override fun decode(input: ByteArray): Result<*> = String(input).let {
                if (it.startsWith("ok")) Success(it) else Failure<Any>(IllegalArgumentException(it))
            }
        }
        val files = listOf("ok 1", "broken", "ok 2").map { text -> folder.newFile().also { it.writeText(text) }.toPath() }
        // Each path is read and decoded; the Failure for "broken" is skipped, so only the two
        // decoded strings arrive, in file order.
        assertEquals(listOf("ok 1", "ok 2"), collect(FlowAdapter(0, files)) { MappingFlow(it, 5, CodecConfig(codec)) })
    }

    @Test
    fun takesTheFirstValueAndStopsTheUpstream() = runBlocking {
        val seen = mutableListOf<Any?>()
        // seen records each value before it is emitted, so it shows how far the upstream ran.
        val upstream = FlowAdapter { for (i in 1..3) { seen += i; emit(i) } }
        assertEquals(listOf(1), collect(FlowAdapter(1, upstream)) { it })
        // Only 1 was produced, so the upstream stopped after the first emission instead of running
        // to 3.
        assertEquals(listOf(1), seen)
    }
}
