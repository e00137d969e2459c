/*
 * Posts one tracking event per entity for a fixed operation id. invoke calls create to build a
 * fresh task that carries the same context, operationId and kind and stores the entity, then runs
 * that task's invokeSuspend directly with Unit. invokeSuspend rethrows a failed outcome, reaches
 * the event sink by casting the track value of the context's Providers to EventSink, and posts an
 * event built from the entity. The task invoke is called on is only a template; its own entity
 * field is not read.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.backup.model.AesCmac;
import app.backup.model.Providers;
import app.state.EntityCollected;
import app.state.EntityDeleted;
import app.state.EntityExamined;
import app.state.EventSink;

import tracking.Tracker;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.nio.file.Path;
import java.util.UUID;

import model.Entity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda over one entity. kind selects the event it posts: 0 posts examined, 1 posts
 * collected, and any other value posts deleted.
 */
public final class OperationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is only set on tasks built by create; it stays null on the task constructed directly.
     */
    public Object entity;
    public final AesCmac context;
    public final UUID operationId;
    /**
     * The kind is fixed per instance, and create passes it on so that each new task posts the
     * same kind of event.
     */
    public final int kind;

    public OperationTask(AesCmac context, UUID operationId, Continuation completion, int kind) {
        // Arity 2 matches Function2: the entity plus the completion continuation.
        super(2, completion);
        this.kind = kind;
        this.context = context;
        this.operationId = operationId;
    }

    @Override
    public final Object invoke(Object entityArg, Object completionArg) {
        int kind = this.kind;
        // All three branches do the same thing, and kind matters only inside the new task's
        // invokeSuspend. The value invokeSuspend returns is discarded and Unit is returned, so a
        // failure while posting comes out as an exception thrown from invoke.
        if (kind != 0) {
            if (kind != 1) {
                Entity entity = (Entity) entityArg;
                ((OperationTask) this.create(entity, (Continuation) completionArg)).invokeSuspend(Unit.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            } else {
                Entity entity = (Entity) entityArg;
                ((OperationTask) this.create(entity, (Continuation) completionArg)).invokeSuspend(Unit.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        } else {
            Entity entity = (Entity) entityArg;
            ((OperationTask) this.create(entity, (Continuation) completionArg)).invokeSuspend(Unit.INSTANCE);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
    }

    @Override
    public final Continuation create(Object entity, Continuation completion) {
        int kind = this.kind;
        UUID operationId;
        OperationTask task;
        if (kind != 0) {
            if (kind != 1) {
                operationId = this.operationId;
                task = new OperationTask(this.context, operationId, completion, 2);
                // The entity is stored in the new task so that invokeSuspend can read it back.
                task.entity = entity;
                return task;
            } else {
                operationId = this.operationId;
                task = new OperationTask(this.context, operationId, completion, 1);
                task.entity = entity;
                return task;
            }
        } else {
            operationId = this.operationId;
            task = new OperationTask(this.context, operationId, completion, 0);
            task.entity = entity;
            return task;
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int kind = this.kind;
        Entity entity;
        if (kind != 0) {
            if (kind != 1) {
                entity = (Entity) this.entity;
                // A failed Result passed in as outcome is rethrown here, before any event is
                // posted.
                ResultKt.throwOnFailure(outcome);
                Tracker tracker = ((Providers) this.context.second).track;
                // The deleted event carries entity.link rather than entity.path, and the null
                // check reports it under the name entity.
                Path link = entity.link;
                EventSink sink = (EventSink) tracker;
                UUID operation = this.operationId;
                // A null operationId or link throws here, so nothing is posted.
                Intrinsics.checkNotNullParameter(operation, "operation");
                Intrinsics.checkNotNullParameter(link, "entity");
                sink.post(new EntityDeleted(operation, link));
                outcome = Unit.INSTANCE;
                return outcome;
            } else {
                entity = (Entity) this.entity;
                ResultKt.throwOnFailure(outcome);
                EventSink sink = (EventSink) ((Providers) this.context.second).track;
                UUID operation = this.operationId;
                Intrinsics.checkNotNullParameter(operation, "operation");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // The collected event carries the whole Entity rather than a path.
                sink.post(new EntityCollected(operation, entity));
                outcome = Unit.INSTANCE;
                return outcome;
            }
        } else {
            entity = (Entity) this.entity;
            ResultKt.throwOnFailure(outcome);
            entity.isDirty.getValue();
            entity.isPinned.getValue();
            Tracker tracker = ((Providers) this.context.second).track;
            // The examined event carries entity.path.
            Path path = entity.path;
            EventSink sink = (EventSink) tracker;
            UUID operation = this.operationId;
            Intrinsics.checkNotNullParameter(operation, "operation");
            Intrinsics.checkNotNullParameter(path, "entity");
            sink.post(new EntityExamined(operation, path));
            outcome = Unit.INSTANCE;
            return outcome;
        }
    }
}
