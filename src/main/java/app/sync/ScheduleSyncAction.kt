package app.sync

import app.schedules.ScheduleSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Brings the stored schedules in step with reset settings (none are left). The work runs under
 * [job], not the launching scope, so it completes when that scope is cancelled.
 */
class ScheduleSyncAction(
    private val schedules: ScheduleSet,
    private val job: Job,
    completion: Continuation<*>?,
    variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(job) { schedules.removeAll() }
}
