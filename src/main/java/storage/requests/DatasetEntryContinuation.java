package storage.requests;

import app.coroutines.ContinuationFrame;

public final class DatasetEntryContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final StorageRemote remote;

   public DatasetEntryContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * Re-enters datasetEntry with a null id. Here the sign bit is set on label, the only int field.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.label |= Integer.MIN_VALUE;
      return this.remote.datasetEntry(null, this);
   }
}
