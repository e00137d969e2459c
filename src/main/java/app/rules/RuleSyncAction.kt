package app.rules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Brings the stored rules in step with reset settings (none are left). The work runs under [job],
 * not the launching scope, so it completes when that scope is cancelled, e.g. by the screen closing.
 */
class RuleSyncAction(
    private val rules: RuleSet,
    private val job: Job,
    completion: Continuation<*>?,
    variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(job) { rules.removeAll() }
}
