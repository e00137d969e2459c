package app.store

import app.metrics.Counters
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.atomic.AtomicReference
import java.util.function.BinaryOperator
import java.util.stream.Collectors
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A two-layer cache: fast reads from [memory], persistence to disk.
 *
 * Reads, writes and deletes of single entries run on [Dispatchers.IO].
 * [IdCodec] is injected, so no method depends on the concrete id type.
 *
 * @param directory folder where all entities live
 * @param codec     entity-specific ids and codecs
 */
class FileRepository<Id : Any, T : Any>(
    private val directory: Path,
    private val codec: IdCodec<Id, T>,
) : Repository<Id, T> {

    /** Hit/miss - for diagnostics. */
    val counters = Counters(20)

    /** The bytes and durations of the file writes. */
    val writes = AtomicReference(OperationStatistics.EMPTY)

    /** In-memory layer above disk: reads of a hot entity don't touch the filesystem. */
    private val memory = MemoryCache<Id, T>()

    override suspend fun loadAll(): Map<Id, T> = listKeys()
        .mapNotNull { id -> get(id)?.let { id to it } }
        .toMap()

    override suspend fun getOrLoad(id: Id, transform: suspend (Id) -> T?): T? {
        // A value found in memory or on disk is returned as is; transform runs only on a miss.
        get(id) ?. let { return it }
        // A null from transform stores nothing; otherwise the value is written to both layers.
        return transform(id) ?. also { put(id, it) }
    }

    override suspend fun get(id: Id): T? {
        memory.get(id) ?. let { return it }
        // A missing or unreadable file yields null instead of an exception; a cancellation goes on.
        return runCatching {
            withContext(Dispatchers.IO, FileOperation(this, id, null, 0) as suspend CoroutineScope.() -> Pair<ByteArray, Long>)
        }.onFailure { if (it is CancellationException) throw it }.mapCatching { (bytes, latency) ->
            counters.hits.accumulateAndGet(null, StatisticsMerger(bytes.size, 0, latency) as BinaryOperator<OperationStatistics>)
            // The hit is recorded before decoding, so a file that fails to decode still counts as
            // a hit and then yields null.
            codec.decode(bytes).getOrThrow()
        }.getOrNull()
            ?. also { memory.put(id, it) /* warm the in-memory layer on a disk hit */ }
    }

    /**
     * memory.delete drops the in-memory entry; a missing file is not an error.
     */
    override suspend fun delete(id: Id): Unit { memory.delete(id)
        withContext(Dispatchers.IO, FileOperation(this, id, null, 1) as suspend CoroutineScope.() -> Boolean)
    }

    /**
     * Memory is updated before the file, so it holds the new value even if the write fails.
     */
    override suspend fun put(id: Id, value: T): Unit { memory.put(id, value) // refresh memory
        val bytes = codec.encode(value)
        withContext(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            Files.write(pathFor(id), bytes)
            // Timed in milliseconds, as FileOperation times a read.
            writes.accumulateAndGet(null, StatisticsMerger(bytes.size, 1, System.currentTimeMillis() - start) as BinaryOperator<OperationStatistics>)
        }
    }

    /** Removes every entity from disk - delegates to [delete] for each stored id. */
    override suspend fun clear(): Unit { listKeys().forEach { delete(it) } }

    override suspend fun putAll(map: LinkedHashMap<Id, T>) {
        map.forEach { (id, value) -> put(id, value) }
    }

    /** The collected hit statistics. */
    fun getHits():OperationStatistics = counters.hits.get()

    /** The collected miss statistics. */
    fun getMisses():OperationStatistics = counters.misses.get()

    /** The ids that exist on disk  (the filenames decode through [IdCodec.parse]). */
    private fun listKeys(): List<Id> = runCatching {
        // The listing stream is closed by use; a missing directory gives an empty list, and
        // unparsable names are skipped.
        Files.list(directory).use { entries ->
            entries.collect(Collectors.toList())
        }
    }
        .getOrDefault(emptyList())
        .mapNotNull { codec.parse(it.fileName.toString()) }

    private fun pathFor(id: Id): Path {Files.createDirectories(directory)
        return directory.resolve(codec.nameOf(id))
    }

    companion object {
        /** The file of [key] in [owner]'s directory (for the Java IO block, [FileOperation]). */
        @JvmStatic
        fun <Id : Any> pathFor(owner: FileRepository<Id, *>, key: Id): Path = owner.pathFor(key)
    }
}
