package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import java.util.UUID;

public final class DatasetDefinitionContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public DatasetDefinitionContinuation next;
   public FrameLocal lookup;
   public int size;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public UUID uuid;
   public Object result;
   public FrameLocal holder;

   public DatasetDefinitionContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * Re-enters datasetDefinition with a null id and this object. Setting the bit with OR is
    * idempotent, so a second resume leaves flags as it was.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      return this.remote.datasetDefinition(null, this);
   }
}
