/*
 * Resumption frame for PartStore.process, shaped like DebounceContinuation: invokeSuspend stores
 * the incoming result, flags state with its sign bit, and re-enters process with this frame.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
   public Object input;
   public int state;
   public final PartStore owner;

   public FlushContinuation(PartStore owner, kotlin.coroutines.Continuation completion) {
      super(completion);

      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // marks this call as a resumption
      this.state |= Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
