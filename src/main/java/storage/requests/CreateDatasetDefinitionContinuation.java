/*
 * Holds the suspended state of a createDatasetDefinition call on StorageRemote. Fields keep the
 * request, a request builder, counters and frame links across suspension, and invokeSuspend
 * re-enters the call with this frame.
 */
package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition;

public final class CreateDatasetDefinitionContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public CreateDatasetDefinitionContinuation next;
   public FrameLocal lookup;
   public int size;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public CreateDatasetDefinition definition;
   public Object result;
   public FrameLocal holder;

   /**
    * completion goes to the superclass, and remote is the object whose createDatasetDefinition is
    * re-entered on resume.
    */
   public CreateDatasetDefinitionContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      // The definition argument is null, so only this frame carries data back into the call.
      return this.remote.createDatasetDefinition(null, this);
   }
}
