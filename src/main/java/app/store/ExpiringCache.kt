package app.store

import java.time.Duration
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Expiring decorator above [MemoryCache]: an entry loaded through [getOrLoad] gets its own
 * [interval] countdown, which ends in a removal request.
 */
class ExpiringCache<Id : Any, T : Any>(
    private val delegate: MemoryCache<Id, T>,
    private val interval: Duration = DEFAULT_INTERVAL,
    private val scope: CoroutineScope,
) : Repository<Id, T> {

    private val pending = ConcurrentLinkedQueue<Id>()

    /** The running expiry job per id; [getOrLoad] schedules one only when none is running. */
    private val jobs = ConcurrentHashMap<Id, Job>()

    override suspend fun loadAll(): Map<Id, T> = delegate.loadAll()

    override suspend fun getOrLoad(id: Id, transform: suspend (Id) -> T?): T? {
        delegate.getOrLoad(id, transform) ?.let {
            // A running job is not restarted, so the countdown runs from the first load.
            if (!jobs.containsKey(id)) {
                scheduleExpiry(id, transform, interval)
            }
            return it
        }
        // A null from transform schedules no expiry.
        return null
    }

    override suspend fun get(id: Id): T? = delegate.get(id)

    override suspend fun delete(id: Id) {
        // When called from the expiry job itself, this cancels that same job, but
        // delegate.delete has no suspension point, so the entry is still removed.
        jobs.remove(id) ?. let(Job::cancel) // before the delegate.delete
        delegate.delete(id)
    }

    /**
     * Values written here get no expiry.
     */
    override suspend fun put(id: Id, value: T): Unit = delegate.put(id, value)

    override suspend fun clear() {
        jobs.values.forEach(Job::cancel)
        jobs.clear()
        delegate.clear()
    }

    override suspend fun putAll(map: LinkedHashMap<Id, T>) {
        map.forEach { (id, value) -> put(id, value) }
    }

    fun scheduleExpiry(id: Id, transform: suspend (Id) -> T?, ttl: Duration) {
        // Nothing is scheduled when launching is cancelled.
        try {
            // ttl is truncated to whole milliseconds, so the 5 s default waits 5000 ms.
            jobs[id] = scope.launch { delay(ttl.toMillis())
                delete(id)
            }
        } catch (_: CancellationException) {
            return
        }
    }

    companion object {
        val DEFAULT_INTERVAL: Duration = Duration.ofSeconds(5)
    }
}
