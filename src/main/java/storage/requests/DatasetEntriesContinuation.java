package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import java.util.UUID;

public final class DatasetEntriesContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public DatasetEntriesContinuation next;
   public FrameLocal lookup;
   public int size;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public Object result;
   public FrameLocal holder;
   public UUID uuid;

   public DatasetEntriesContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * Re-enters datasetEntries with a null UUID and this object. OR with MIN_VALUE sets only bit
    * 31, so flags 0 becomes -2147483648.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      return this.remote.datasetEntries(null, this);
   }
}
