package app.store

import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Retrying decorator of a [Repository]: [getOrLoad] runs one at a time and, when a load fails,
 * retries it up to [RetryConfig.maxRetries] times, waiting a backoff that doubles from
 * [RetryConfig.minBackoff] to [RetryConfig.maxBackoff] ms, spread by [RetryConfig.randomFactor].
 * The last failure is thrown.
 */
class StoreBackend<Id : Any, T : Any>(
    private val store: Repository<Id, T>,
    private val retryConfig: RetryConfig = RetryConfig.DEFAULT,
) : Repository<Id, T> by store {

    private val guard = Mutex()

    override suspend fun getOrLoad(id: Id, transform: suspend (Id) -> T?): T? = guard.withLock {
        var backoff = retryConfig.minBackoff
        repeat(retryConfig.maxRetries) {
            try {
                return store.getOrLoad(id, transform)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val spread = 1 + Random.nextDouble(-retryConfig.randomFactor, retryConfig.randomFactor)
                delay((backoff * spread).toLong())
                backoff = minOf(backoff * 2, retryConfig.maxBackoff)
            }
        }
        store.getOrLoad(id, transform)
    }
}
