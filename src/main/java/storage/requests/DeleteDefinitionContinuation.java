package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import java.util.UUID;

public final class DeleteDefinitionContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public DeleteDefinitionContinuation next;
   public StorageRemote lookupRemote;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public UUID uuid;
   public Object result;

   public DeleteDefinitionContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * Re-enters deleteDatasetDefinition with a null UUID and this object. OR keeps the low 31 bits
    * of flags, so flags 2 becomes -2147483646.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      return this.remote.deleteDatasetDefinition(null, this);
   }
}
