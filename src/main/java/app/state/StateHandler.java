/*
 * Serializes all operation-state changes on one Looper thread. StateManager posts StateEvent
 * objects as messages, and handleMessage folds each one into an immutable OperationState held in a
 * map keyed by operation UUID. It then publishes the whole map through the owner's LiveData.
 * StateCommand messages take a separate path: Restore and Cleanup pass this handler to blocks
 * given to Builders.launch, and Forget drops one operation. Each message builds a new map rather
 * than editing the old one, so every published value is a distinct map.
 */
package app.state;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.file.Path;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import app.async.Builders;
import app.core.CleanupBlock;
import app.entity.EntityInfo;
import app.model.Attempts;
import app.model.EntityRecord;
import app.model.OperationState;
import app.model.Snapshot;
import app.serialization.IoContext;
import app.store.OperationStateStore;
import app.tasks.RestoreBlock;

public final class StateHandler extends Handler {

    public final StateManager  owner;
    /**
     * Latest state per operation UUID. handleMessage replaces this map with a new one and never
     * mutates it in place.
     */
    public       Map           states           = MapsKt.emptyMap();
    /**
     * Counts the StateEvents handled. At 1000 or more, each further event also queues a Cleanup at
     * the front of the queue.
     */
    public       int           messageCount     = 0;
    /**
     * While this is true, handleMessage queues no further delayed Cleanup.
     */
    public       boolean       cleanupScheduled = false;
    /**
     * The store is built over the state/backups directory under the app's private files directory.
     */
    public final OperationStateStore backupStore;

    public StateHandler(final StateManager owner, final Context context, final Looper looper) {
        super(looper);

        this.owner       = owner;
        this.backupStore = new OperationStateStore(
            new File(context.getFilesDir(), "state/backups").toPath(),
            IoContext.INSTANCE
        );

        // Restore is queued during construction, so it sits ahead of any message sent to this
        // handler afterwards.
        final var restoreMsg = this.obtainMessage();
        restoreMsg.obj = Restore.INSTANCE;
        this.sendMessage(restoreMsg);
    }

    @Override
    public void handleMessage(final Message msg) {
        // postValue hands the map to the main thread, so observers see it asynchronously and may
        // see only the last of several quick posts.
        final var stateLive = owner.stateLive;
        final Object obj = msg.obj;

        if (obj instanceof StateEvent) {
            final StateEvent event = (StateEvent) obj;
            OperationState current;

            // Start builds a fresh state stamped now with an empty snapshot and no errors. It
            // ignores any existing entry, so a repeated Start for the same UUID resets that
            // operation.
            if (event instanceof Start) {
                final Start start = (Start) event;
                current = new OperationState(
                    start.operation,
                    start.parent,
                    Instant.now(),
                    new Snapshot(
                        SetsKt.emptySet(),
                        CollectionsKt.emptyList(),
                        SetsKt.emptySet(),
                        SetsKt.emptySet(),
                        MapsKt.emptyMap(),
                        MapsKt.emptyMap(),
                        MapsKt.emptyMap(),
                        MapsKt.emptyMap()
                    ),
                    null, null,
                    CollectionsKt.emptyList(),
                    null
                );
            } else {
                // Every non-Start event needs an existing state. An unknown, forgotten or expired
                // UUID throws IllegalArgumentException out of handleMessage on the looper thread.
                current = (OperationState) states.get(event.getOperation());
                if (current == null) {
                    throw new IllegalArgumentException(
                        "Expected existing state for operation [" + event.getOperation() + "] but none was found"
                    );
                }
            }

            // Paths are Iterable, so entities are passed as Object to select the single-element overloads
            final Snapshot snapshot = current.snapshot;
            // Each branch rewrites one part of the snapshot through copy and leaves the rest
            // unchanged. An event type with no branch here keeps current exactly as it was built
            // above.
            if (event instanceof EntityTracked) {
                final Path entity = ((EntityTracked) event).entity;
                current = OperationState.copy(
                    current,
                    Snapshot.copy(snapshot, SetsKt.plus(snapshot.tracked, (Object) entity), null, null, null, null, null, null, null, 254),
                    null, null, null, null, 247
                );
            } else if (event instanceof RootsReplaced) {
                // RootsReplaced swaps in the event's roots list whole, rather than appending to
                // it.
                current = OperationState.copy(
                    current,
                    Snapshot.copy(snapshot, null, ((RootsReplaced) event).roots, null, null, null, null, null, null, 253),
                    null, null, null, null, 247
                );
            } else if (event instanceof EntityPending) {
                final Path entity = ((EntityPending) event).entity;
                // The snapshot's collections are sets, so adding a path that is already pending or
                // detached leaves them unchanged.
                current = OperationState.copy(
                    current,
                    Snapshot.copy(snapshot, null, null, SetsKt.plus(snapshot.pending, (Object) entity), null, null, null, null, null, 251),
                    null, null, null, null, 247
                );
            } else if (event instanceof EntityDetached) {
                final Path entity = ((EntityDetached) event).entity;
                current = OperationState.copy(
                    current,
                    Snapshot.copy(snapshot, null, null, null, SetsKt.plus(snapshot.detached, (Object) entity), null, null, null, null, 247),
                    null, null, null, null, 247
                );
            } else if (event instanceof EntityStored) {
                final EntityInfo entity = ((EntityStored) event).entity;
                // Entities are keyed by the info's own path, so a second EntityStored for the same
                // path replaces the earlier info.
                current = OperationState.copy(
                    current,
                    Snapshot.copy(
                        snapshot, null, null, null, null,
                        MapsKt.plus(snapshot.entities, new Pair(entity.path, entity)),
                        null, null, null, 239
                    ),
                    null, null, null, null, 247
                );
            } else if (event instanceof EntityIndexed) {
                final EntityIndexed indexed = (EntityIndexed) event;
                final Path entity = indexed.entity;
                // Indexing always starts a count of 0 and overwrites any earlier entry, so
                // re-indexing a path resets its counter.
                final Attempts attempts = new Attempts(indexed.index, 0);
                current = OperationState.copy(
                    current,
                    Snapshot.copy(
                        snapshot, null, null, null, null, null,
                        MapsKt.plus(snapshot.attempts, new Pair(entity, attempts)),
                        null, null, 223
                    ),
                    null, null, null, null, 247
                );
            } else if (event instanceof EntityCounted) {
                final Path entity = ((EntityCounted) event).entity;
                final Map attempts = snapshot.attempts;
                // Counting requires an earlier EntityIndexed for the path; without one,
                // requireNonNull throws NullPointerException. Example: Attempts(4, 2) becomes
                // Attempts(4, 3).
                final Attempts previous = (Attempts) Objects.requireNonNull(attempts.get(entity));
                final Attempts counted = new Attempts(previous.index, previous.count + 1);
                current = OperationState.copy(
                    current,
                    Snapshot.copy(
                        snapshot, null, null, null, null, null,
                        MapsKt.plus(attempts, new Pair(entity, counted)),
                        null, null, 223
                    ),
                    null, null, null, null, 247
                );
            } else if (event instanceof EntityMetadata) {
                final EntityMetadata metadataEvent = (EntityMetadata) event;
                final Path entity = metadataEvent.entity;
                final var metadata = metadataEvent.metadata;
                final Map attempts = snapshot.attempts;
                // Metadata moves the path out of attempts and into records. With no attempts
                // entry, the record falls back to index 0 and count 0.
                final Attempts previous = (Attempts) attempts.get(entity);
                final EntityRecord record;
                if (previous == null) {
                    record = new EntityRecord(0, 0, metadata);
                } else {
                    record = new EntityRecord(previous.index, previous.count, metadata);
                }
                // minus on a key that is absent returns an equal map, so this step also works when
                // previous was null.
                current = OperationState.copy(
                    current,
                    Snapshot.copy(
                        snapshot, null, null, null, null, null,
                        MapsKt.minus(attempts, (Object) entity),
                        MapsKt.plus(snapshot.records, new Pair(entity, record)),
                        null, 159
                    ),
                    null, null, null, null, 247
                );
            } else if (event instanceof EntityFailed) {
                final EntityFailed failed = (EntityFailed) event;
                final Path entity = failed.entity;
                final Throwable reason = failed.reason;
                // The failure text is the simple class name, " - ", then the message. A null
                // message prints as "null", for example "IOException - null". A later failure for
                // the same path overwrites the earlier text.
                final String description = reason.getClass().getSimpleName() + " - " + reason.getMessage();
                current = OperationState.copy(
                    current,
                    Snapshot.copy(
                        snapshot, null, null, null, null, null, null, null,
                        MapsKt.plus(snapshot.failures, new Pair(entity, description)),
                        127
                    ),
                    null, null, null, null, 247
                );
            } else if (event instanceof Failed) {
                final Throwable cause = ((Failed) event).cause;
                // Operation-level failures are appended to a list, so repeats are kept in order.
                // Per-entity failures, by contrast, are keyed by path.
                current = OperationState.copy(
                    current, null, null, null,
                    CollectionsKt.plus(current.errors, cause.getClass().getSimpleName() + " - " + cause.getMessage()),
                    null, 191
                );
            } else if (event instanceof Accessed) {
                // Accessed and Modified each stamp now into a different timestamp argument of
                // copy, and leave everything else as it was.
                current = OperationState.copy(current, null, Instant.now(), null, null, null, 239);
            } else if (event instanceof Modified) {
                current = OperationState.copy(current, null, null, Instant.now(), null, null, 223);
            } else if (event instanceof Checkpointed) {
                // This Cleanup goes to the back of the queue. The message now running finishes
                // first, so the checkpoint time is already stored in states before that Cleanup is
                // handled.
                final var cleanupMsg = this.obtainMessage();
                cleanupMsg.obj = Cleanup.INSTANCE;
                this.sendMessage(cleanupMsg);
                current = OperationState.copy(current, null, null, null, null, Instant.now(), 127);
            }

            // Request a cleanup once 1000 events have accumulated,
            // and schedule one after the save delay if none is pending.
            messageCount++;
            // Sending at the front puts this Cleanup ahead of every event already waiting in the
            // queue.
            if (messageCount >= 1000) {
                final var cleanupMsg = this.obtainMessage();
                cleanupMsg.obj = Cleanup.INSTANCE;
                this.sendMessageAtFrontOfQueue(cleanupMsg);
            }
            if (!cleanupScheduled) {
                cleanupScheduled = true;
                final var cleanupMsg = this.obtainMessage();
                cleanupMsg.obj = Cleanup.INSTANCE;
                // With saveDelay at 30 seconds, this is a 30000 ms delay counted from the first
                // event that finds the flag false.
                this.sendMessageDelayed(cleanupMsg, StateManager.saveDelay.toMillis());
            }

            // Keep only operations started within the retention period
            final var cutoff = Instant.now();
            // The filter runs over every operation on every event. Example: an operation started
            // 31 days ago has a deadline one day in the past and is dropped. LinkedHashMap keeps
            // the order of the previous map.
            final Map retained = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) this.states.entrySet()) {
                if (((OperationState) entry.getValue()).startedAt.plusMillis(StateManager.retentionPeriod.toMillis()).isAfter(cutoff)) {
                    retained.put(entry.getKey(), entry.getValue());
                }
            }
            // The current state is added after filtering, so it is kept even when its own
            // startedAt falls outside the retention window. plus replaces any existing entry for
            // that UUID.
            this.states = MapsKt.plus(retained, new Pair(event.getOperation(), current));
            stateLive.postValue(this.states);
            return;
        }

        // Anything that is not a StateEvent must be a StateCommand. Other objects, and a null obj,
        // throw here.
        if (!(obj instanceof StateCommand)) {
            throw new IllegalArgumentException("Unexpected message encountered: [" + obj + "]");
        }

        final StateCommand cmd = (StateCommand) obj;
        if (cmd instanceof Restore) {
            // Restore and Cleanup only pass this handler to a block given to Builders.launch and
            // then return, leaving states untouched in this method.
            Builders.launch(new RestoreBlock(this, owner, null, 13));
            return;
        }
        if (cmd instanceof Cleanup) {
            Builders.launch(new CleanupBlock(this, null, 9));
            return;
        }
        // Only Restore, Cleanup and Forget are handled. Any other StateCommand throws
        // NoWhenBranchMatchedException.
        if (!(cmd instanceof Forget)) {
            throw new NoWhenBranchMatchedException();
        }
        // Removing a UUID that is not present leaves an equal map, and that map is still
        // published.
        this.states = MapsKt.minus(this.states, ((Forget) cmd).operation);
        stateLive.postValue(this.states);
        // Trigger cleanup after forgetting
        final var cleanupMsg = this.obtainMessage();
        cleanupMsg.obj = Cleanup.INSTANCE;
        this.sendMessage(cleanupMsg);
    }
}
