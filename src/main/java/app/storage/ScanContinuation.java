/*
 * Frame for suspending SyncRunner.scan calls. Each resume keeps the incoming result in input, sets
 * the sign bit of state, and calls scan again with null and itself.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
   public Object input;
   public final SyncRunner owner;
   public int state;

   public ScanContinuation(SyncRunner owner, kotlin.coroutines.Continuation completion) {
      super(completion);

      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // marks this call as a resumption
      this.state |= Integer.MIN_VALUE;
      return this.owner.scan(null, this);
   }
}
