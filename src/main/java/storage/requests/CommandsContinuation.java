package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

public final class CommandsContinuation extends ContinuationFrame {
   public int flags;
   public final StorageRemote remote;
   public StorageRemote instance;
   public CommandsContinuation next;
   public FrameLocal lookup;
   public Long id;
   public FrameLocal holder;
   public int size;
   public int count;
   public Request.Builder requestState;
   public int offset;
   public MergedLambda scope;
   public int label;
   public Object result;

   public CommandsContinuation(StorageRemote remote, ContinuationFrame completion) {
      super(completion);
      this.remote = remote;
   }

   /**
    * Re-enters commands with a null id and this object. Here the sign bit goes on flags, and
    * label is left unchanged.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.flags |= Integer.MIN_VALUE;
      return this.remote.commands(null, this);
   }
}
