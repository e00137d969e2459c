package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.shared.SharedDelegate;

import app.metadata.DatasetMetadata;

import tls.protocols.AlpnCodec;

import java.util.Collection;
import java.util.Iterator;

/**
 * State for a suspended AlpnCodec.collectEntities call. This takes a ContinuationImpl completion, not a
 * plain Continuation.
 */
public final class CollectContinuation extends ContinuationImpl {
    public final AlpnCodec owner;
    public Object result;
    public int label;
    public int count;
    public int index;
    /**
     * iterator, index, count and the pending and collected collections keep loop progress, so the
     * loop can resume where it suspended.
     */
    public Iterator iterator;
    public Collection pending;
    public Collection collected;
    public SharedDelegate source;
    public DatasetMetadata response;

    public CollectContinuation(AlpnCodec owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return owner.collectEntities(null, null, null, this);
    }
}
