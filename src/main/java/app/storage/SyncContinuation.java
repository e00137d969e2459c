/*
 * Second frame for SyncRunner.scan, alongside ScanContinuation, with fields for an attempt count,
 * a MetadataSource and an Entity. On resume it stores the result in result, sets the sign bit of
 * state, and re-enters scan with itself.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.MetadataSource;

import model.Entity;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int attempt;
    public MetadataSource metadataSource;
    public Entity entity;
    public final SyncRunner owner;
    public int state;

    public SyncContinuation(SyncRunner owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.scan(null, this);
    }
}
