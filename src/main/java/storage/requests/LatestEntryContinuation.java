package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import java.util.UUID;

public final class LatestEntryContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public LatestEntryContinuation next;
   public FrameLocal lookup;
   public int size;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public Object result;
   public FrameLocal holder;
   public java.util.UUID uuid;

   public LatestEntryContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * Re-enters latestEntry with a null UUID, so the uuid field is not passed and only this object
    * reaches the call. The sign bit lands on flags.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      return this.remote.latestEntry(null, this);
   }
}
