/*
 * Refreshes the host's tracker when invoked, ignoring the coroutine scope.
 */
package app.datasets

import kotlinx.coroutines.CoroutineScope

class BlockRunner(
    private val host: TrackerHost
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.tracker.refresh()
    }
}
