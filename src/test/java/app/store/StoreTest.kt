/*
 * Exercises the store layers. They cover an in-memory cache, an expiring wrapper that drops values
 * after an interval using the caller's coroutine scope, and a file repository that keeps one file
 * per id through an IdCodec and counts reads. They also cover a wrapper counting hits and misses,
 * a retrying backend, and a reference that reloads when its source changes and passes replaced
 * values to a release callback.
 */
package app.store

import app.callback.ReleaseCallback
import app.loading.ValueLoader
import java.nio.file.Files
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreTest {
    /**
     * UUID keys become file names, and a name that is not a UUID parses to null; values are stored
     * as their bytes, and decode rejects an empty array.
     */
    private val codec = object : IdCodec<UUID, String> {
        override fun parseId(s: String): UUID? = runCatching { UUID.fromString(s) }.getOrNull()
        override fun toText(o: Any): String = o.toString()
        override fun toBytes(o: Any): ByteArray = (o as String).toByteArray()
        override fun decode(s: ByteArray): Result<String> =
            if (s.isEmpty()) Failure(IllegalArgumentException("empty")) else Success(String(s))
    }

    @Test
    fun memoryCacheLoadsThroughAndDeletes() = runBlocking {
        val cache = MemoryCache<Int, String>()
        assertEquals("one", cache.getOrLoad(1) { "one" })
        // A loader that throws proves the second call is served from the cache.
        assertEquals("one", cache.getOrLoad(1) { error("loaded twice") })
        // Adding 2 and 3 and then deleting 2 leaves 1 and 3.
        cache.putAll(linkedMapOf(2 to "two", 3 to "three"))
        cache.delete(2)
        assertNull(cache.get(2))
        assertEquals(mapOf(1 to "one", 3 to "three"), cache.loadAll().toMap())
        cache.clear()
        assertNull(cache.get(1))
    }

    @Test
    fun expiringCacheDropsLoadedValueAfterInterval() = runBlocking {
        // The wrapper runs on runBlocking's scope; the 300 ms delay leaves ample time past the 50
        // ms interval for the value to be dropped.
        val cache = ExpiringCache(MemoryCache<Int, String>(), Duration.ofMillis(50), this)
        cache.getOrLoad(1) { "one" }
        assertEquals("one", cache.get(1))
        delay(300)
        assertNull(cache.get(1))
    }

    @Test
    fun fileRepositoryKeepsValuesInFilesAndRecordsHits() = runBlocking {
        val dir = Files.createTempDirectory("store").resolve("cache")
        val id = UUID.randomUUID()
        // The value is written to a file named after the id's text form.
        FileRepository(dir, codec).put(id, "stored")
        assertTrue(Files.exists(dir.resolve(id.toString())))
        val reopened = FileRepository(dir, codec)
        // Reading the one file counts one operation of six bytes, the length of stored.
        assertEquals(mapOf(id to "stored"), reopened.loadAll())
        assertEquals(1L, reopened.getHits().operations)
        assertEquals(6L, reopened.getHits().bytesProcessed)
        // An undecodable file reads as absent.
        val broken = UUID.randomUUID()
        Files.write(dir.resolve(broken.toString()), ByteArray(0))
        assertNull(reopened.get(broken))
        reopened.clear()
        // A new repository over the cleared directory finds no values.
        assertEquals(emptyMap<UUID, String>(), FileRepository(dir, codec).loadAll())
    }

    @Test
    fun countingStoreCountsHitsAndMisses() = runBlocking {
        val store = CountingStore(FileRepository(Files.createTempDirectory("store"), codec))
        val id = UUID.randomUUID()
        // The first call misses and runs the loader; the second is a hit and never runs its
        // loader.
        assertEquals("loaded", store.getOrLoad(id) { "loaded" })
        assertEquals("loaded", store.getOrLoad(id) { error("loaded twice") })
        assertEquals(1L, store.counters.misses.get())
        assertEquals(1L, store.counters.hits.get())
    }

    @Test
    fun storeBackendRetriesUpToItsLimitThenFails() {
        val store = StoreBackend(MemoryCache<Int, String>(), RetryConfig(1, 2))
        var attempts = 0
        // Every attempt throws, so once the retries run out the IllegalStateException escapes.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { store.getOrLoad(1) { attempts++; error("unavailable") } }
        }
        assertEquals(1 + RetryConfig.DEFAULT.maxRetries, attempts)
        // A failed load is not cached: the next call loads again and succeeds.
        assertEquals("up", runBlocking { store.getOrLoad(1) { "up" } })
    }

    @Test
    fun cachedReferenceReloadsOnSourceChangeAndReleasesOldValue() {
        var source: Any? = "a"
        val released = mutableListOf<Any?>()
        var loads = 0
        // The loader appends an exclamation mark and counts its calls.
        val reference = EmptyReference().withSource(
            { source },
            ValueLoader { loads++; "$it!" },
            ReleaseCallback { released.add(it) },
        )
        assertEquals("a!", reference.require())
        // get with an identity mapping reuses the loaded value, so the load count stays at 1.
        assertEquals("a!", reference.get { it })
        assertEquals(1, loads)
        source = "b"
        // A changed source forces a reload, and the replaced value a! goes to the release
        // callback.
        assertEquals("b!", reference.require())
        assertEquals(listOf<Any?>("a!"), released)
        source = null
        // A null source yields null and releases the last value, b!.
        assertNull(reference.get { it })
        assertEquals(listOf<Any?>("a!", "b!"), released)
    }
}
