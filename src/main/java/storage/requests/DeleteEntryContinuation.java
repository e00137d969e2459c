package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import java.util.UUID;

public final class DeleteEntryContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public DeleteEntryContinuation next;
   public StorageRemote lookupRemote;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public UUID uuid;
   public Object result;

   public DeleteEntryContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * Re-enters deleteDatasetEntry with a null UUID. result is written first, so it is already set
    * when this object is passed back.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      return this.remote.deleteDatasetEntry(null, this);
   }
}
