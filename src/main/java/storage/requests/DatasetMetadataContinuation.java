package storage.requests;

import app.coroutines.ContinuationFrame;

import stasis.client_android.lib.model.server.datasets.DatasetEntry;

public final class DatasetMetadataContinuation extends ContinuationFrame {
   public int label;
   public int count;
   public int flags;
   public DatasetEntry entry;
   public Object result;
   public final StorageRemote remote;

   public DatasetMetadataContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * The sign bit goes on flags, while label and count are left unchanged. datasetMetadata receives
    * a null entry.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      return this.remote.datasetMetadata(null, this);
   }
}
