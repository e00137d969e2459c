package app.flow

import app.storage.SyncRunner
import kotlinx.coroutines.flow.FlowCollector
import model.Entity

/** Hands each entity on to [downstream] paired with its metadata, as [runner] reads it. */
class Collector(private val runner: SyncRunner, private val downstream: FlowCollector<Any?>) {
    suspend fun collect(entity: Entity) = downstream.emit(Pair(entity, runner.scan(entity)))
}
