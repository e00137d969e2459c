/*
 * Keeps each recovery as an immutable TrackedRecoveryState in a map that is replaced on every
 * change, never edited in place. Callers on any thread hand events to post, and the handler
 * applies them, or Forget commands, one at a time on the looper's thread. Each new map is kept in
 * states, which apply reads, and also posted to stateLive for observers. The top-level encode
 * turns a completed state into the bytes written to that operation's file.
 */
package app.state

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.dataset.PendingTargetEntity
import app.dataset.ProcessedTargetEntity
import app.dataset.RecoveryEntities
import app.dataset.RecoveryState
import app.dataset.TargetEntity
import app.dataset.TargetEntityDestination
import app.dataset.TargetEntityDestinationDefault
import app.interop.InteropUtils
import app.model.DefaultDestination
import app.model.RecoveryTarget
import app.tracking.PendingProgress
import app.tracking.ProcessedProgress
import app.tracking.TrackedEntities
import app.tracking.TrackedRecoveryState
import java.io.File
import java.time.Instant
import java.util.UUID
import model.Entity
import okio.ByteString

/**
 * The recovery operations' states, as [StateManager] keeps the backups': the events a recovery's
 * collaborators post are applied one at a time on [handler]'s looper (Start, EntityExamined,
 * EntityCollected, OperationStarted, EntityStored, EntityMetadata: its metadata applied, EntityFailed,
 * Failed, Completed), and
 * [RemoveRecoveryOperation] drops an operation. A completed state is stored as a [RecoveryState]
 * (one file per operation in state/recoveries); the stored states are restored at the start.
 */
class RecoveryStateManager(context: Context, looper: Looper) : Observer {
    /** The states by operation; only the handler's thread replaces it. */
    val stateLive = MutableLiveData<Map<UUID, TrackedRecoveryState>>(emptyMap())
    /**
     * This is the handler thread's own copy of the map; stateLive.postValue delivers later, so
     * apply reads this field rather than stateLive.
     */
    private var states = emptyMap<UUID, TrackedRecoveryState>()
    /**
     * There is one file per operation, named by its UUID, which restore parses back from the name.
     */
    private val directory = File(context.filesDir, "state/recoveries")

    @JvmField
    val handler: Handler = object : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // A RemoveRecoveryOperation is a Forget, so it takes the first branch; any other
            // object, such as Restore or Cleanup, throws on the looper thread.
            when (val obj = msg.obj) {
                is Forget -> {
                    update(states - obj.operation)
                    File(directory, obj.operation.toString()).delete()
                }
                is StateEvent -> apply(obj)
                else -> throw IllegalArgumentException("Unexpected message encountered: [$obj]")
            }
        }
    }

    init {
        // Restoring runs as the first task queued on the looper, ahead of any event posted after
        // construction, and reads the files off the caller's thread.
        handler.post {
            // A file that is no stored state is skipped.
            val stored = directory.listFiles().orEmpty().mapNotNull { file ->
                runCatching {
                    // A name that is not a UUID, or bytes that do not decode, throw here;
                    // runCatching turns that into null, so only that file is dropped.
                    val operation = UUID.fromString(file.name)
                    operation to InteropUtils.restoreState(operation, RecoveryState.ADAPTER.decode(file.readBytes()) as RecoveryState).get()
                }.getOrNull()
            }
            // On a shared key the right-hand map wins, so a state already in memory for an
            // operation replaces the one restored from its file.
            update(stored.toMap() + states)
        }
    }

    override fun post(event: StateEvent) {
        handler.sendMessage(handler.obtainMessage().apply { obj = event })
    }

    private fun update(next: Map<UUID, TrackedRecoveryState>) {
        states = next
        // postValue hands the map to the main thread; several updates in quick succession may
        // reach observers as just the last one.
        stateLive.postValue(next)
    }

    /** An event of an operation that is not (or no longer) tracked changes nothing. */
    private fun apply(event: StateEvent) {
        val operation = event.getOperation()
        // Start always begins a fresh state stamped now, replacing any state already held under
        // the same operation id.
        val current = if (event is Start) {
            TrackedRecoveryState(operation, Instant.now(), TrackedEntities(emptySet(), emptyMap(), emptyMap(), emptyMap(), emptySet(), emptyMap()), emptyList(), null)
        } else {
            states[operation] ?: return
        }
        val entities = current.entities
        val next = when (event) {
            is EntityExamined -> current.copy(entities = entities.copy(examined = entities.examined + setOf(event.entity)))
            is EntityCollected -> (event.entity as Entity).let { entity ->
                current.copy(entities = entities.copy(collected = entities.collected + (entity.path to RecoveryTarget(entity.path, DefaultDestination, entity.metadata!!, null))))
            }
            is OperationStarted -> current.copy(entities = entities.copy(pending = entities.pending + (event.entity to PendingProgress(event.parts, 0))))
            is EntityStored -> {
                // For example, OperationStarted with parts 3 leaves pending at (3, 0), and
                // EntityStored then moves the entity to processed as (3, 3). Without an earlier
                // OperationStarted, the entity is recorded as (0, 0).
                val parts = entities.pending[event.entity.path]?.expected ?: 0
                current.copy(entities = entities.copy(pending = entities.pending - setOf(event.entity.path), processed = entities.processed + (event.entity.path to ProcessedProgress(parts, parts))))
            }
            is EntityMetadata -> current.copy(entities = entities.copy(metadataApplied = entities.metadataApplied + setOf(event.entity)))
            is EntityFailed -> current.copy(entities = entities.copy(failures = entities.failures + (event.entity to "${event.reason.javaClass.simpleName} - ${event.reason.message}")))
            is Failed -> current.copy(failures = current.failures + "${event.cause.javaClass.simpleName} - ${event.cause.message}")
            is Completed -> current.copy(completed = Instant.now()).also {
                // The directory may not exist yet, and an earlier file for the same operation is
                // overwritten. The file is written before update, so a write that throws leaves
                // the map unchanged.
                directory.mkdirs()
                File(directory, operation.toString()).writeBytes(encode(it))
            }
            else -> current
        }
        update(states + (operation to next))
    }
}

/** A recovery's state as the [RecoveryState] message it is stored as (read back by [InteropUtils.restoreState]). */
private fun encode(state: TrackedRecoveryState): ByteArray {
    val entities = state.entities
    val collected = entities.collected.map { (path, target) ->
        val destination = TargetEntityDestination(TargetEntityDestinationDefault(ByteString.EMPTY), null, ByteString.EMPTY)
        // The existing metadata is always encoded; the current metadata is encoded only when
        // present, and is null otherwise.
        path.toString() to TargetEntity(path.toString(), destination, InteropUtils.encodeMetadata(target.existing), target.current?.let(InteropUtils::encodeMetadata), ByteString.EMPTY)
    }.toMap()
    return RecoveryState.ADAPTER.encode(
        RecoveryState(
            state.started.toEpochMilli(),
            RecoveryEntities(
                entities.examined.map { it.toString() }, collected,
                entities.pending.map { (path, it) -> path.toString() to PendingTargetEntity(it.expected, it.processed, ByteString.EMPTY) }.toMap(),
                entities.processed.map { (path, it) -> path.toString() to ProcessedTargetEntity(it.expected, it.processed, ByteString.EMPTY) }.toMap(),
                entities.metadataApplied.map { it.toString() },
                entities.failures.mapKeys { it.key.toString() }, ByteString.EMPTY,
            ),
            state.failures, state.completed?.toEpochMilli(), ByteString.EMPTY,
        ),
    )
}
