/*
 * Holds the state of a suspended LimitCollector.emit call: path, response and count are kept
 * across the suspension. invokeSuspend stores the resumed value, sets the resume flag in label,
 * and re-enters emit with this continuation. The completion passed in is resumed when emit
 * finishes.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow.LimitCollector;

import java.nio.file.Path;

public final class LoadPathContinuation extends ContinuationImpl {
    public final LimitCollector service;
    public Path path;
    public FlowCollector response;
    public Object result;
    public int count;
    public int label;

    public LoadPathContinuation(LimitCollector service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return service.emit(null, this);
    }
}
