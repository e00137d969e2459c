/*
 * Holds the suspended state of a createDatasetEntry call on StorageRemote. Fields keep the entry
 * request, a request builder, counters and frame links across suspension, and invokeSuspend
 * re-enters the call with this frame.
 */
package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry;

public final class CreateDatasetEntryContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public CreateDatasetEntryContinuation next;
   public FrameLocal lookup;
   public int size;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public CreateDatasetEntry entry;
   public Object result;
   public FrameLocal holder;

   /**
    * completion goes to the superclass, and remote is the object whose createDatasetEntry is
    * re-entered on resume.
    */
   public CreateDatasetEntryContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      // The entry argument is null, so only this frame carries data back into the call.
      return this.remote.createDatasetEntry(null, this);
   }
}
