package pipeline

import app.metadata.ExistingEntity
import app.pipeline.TargetConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Entity

/**
 * The entities of a backup target ([config]'s metadata), one [Entity] each: dirty unless the
 * metadata holds it unchanged from an earlier entry; with its metadata where this one holds it.
 */
class TargetConfigSource(
    private val config: TargetConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        config.targetMetadata.filesystem.entities.forEach { (path, state) ->
            val metadata = config.targetMetadata.let { it.contentChanged[path] ?: it.metadataChanged[path] }
            collector.emit(Entity(path, null, lazy { state !is ExistingEntity }, lazy { false }, metadata))
        }
    }
}
