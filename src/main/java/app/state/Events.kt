package app.state

import app.entity.EntityInfo
import java.nio.file.Path
import java.util.UUID
import app.metadata.EntityMetadata as Metadata

/** An event about one operation; StateHandler applies it to that operation's state. */
abstract class StateEvent {
    abstract fun getOperation(): UUID
}

/** An event that reports what the work on an operation's entities gave. */
abstract class Outcome : StateEvent()

data class Start(@JvmField val operation: UUID, @JvmField val parent: UUID?) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityTracked(@JvmField val operation: UUID, @JvmField val entity: Path) : StateEvent() {
    override fun getOperation() = operation
}

data class RootsReplaced(@JvmField val operation: UUID, @JvmField val roots: List<Path>) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityPending(@JvmField val operation: UUID, @JvmField val entity: Path) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityDetached(@JvmField val operation: UUID, @JvmField val entity: Path) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityStored(@JvmField val operation: UUID, @JvmField val entity: EntityInfo) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityIndexed(@JvmField val operation: UUID, @JvmField val entity: Path, @JvmField val index: Int) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityCounted(@JvmField val operation: UUID, @JvmField val entity: Path) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityMetadata(@JvmField val operation: UUID, @JvmField val entity: Path, @JvmField val metadata: Metadata) : StateEvent() {
    override fun getOperation() = operation
}

data class EntityFailed(@JvmField val operation: UUID, @JvmField val entity: Path, @JvmField val reason: Throwable) : StateEvent() {
    override fun getOperation() = operation
}

data class Failed(@JvmField val operation: UUID, @JvmField val cause: Throwable) : StateEvent() {
    override fun getOperation() = operation
}

data class Accessed(@JvmField val operation: UUID) : StateEvent() {
    override fun getOperation() = operation
}

data class Modified(@JvmField val operation: UUID) : StateEvent() {
    override fun getOperation() = operation
}

data class Checkpointed(@JvmField val operation: UUID) : StateEvent() {
    override fun getOperation() = operation
}

/** An entity's crates started to be indexed; [parts] is how many it has. */
data class OperationStarted(@JvmField val operation: UUID, @JvmField val entity: Path, @JvmField val parts: Int) : Outcome() {
    override fun getOperation() = operation
}

data class EntityDeleted(@JvmField val operation: UUID, @JvmField val entity: Path) : Outcome() {
    override fun getOperation() = operation
}

/** A command to StateHandler itself rather than an event of an operation. */
sealed class StateCommand

/** Loads the stored states (queued when the handler is made). */
object Restore : StateCommand()

/** Stores the states and resets the cleanup counters. */
object Cleanup : StateCommand()

/** Drops an operation's state. */
open class Forget(@JvmField val operation: UUID) : StateCommand()

/** The remove-operation action's name for [Forget] of a backup. */
class RemoveBackupOperation(operation: UUID) : Forget(operation)

/** The remove-operation action's name for [Forget] of a recovery. */
class RemoveRecoveryOperation(operation: UUID) : Forget(operation)

/** Where operation events are posted. */
interface EventSink {
    fun post(event: StateEvent)
}

/** An [EventSink] that a backup's collaborators report to ([tracking.Tracker]). */
interface Observer : tracking.Tracker
