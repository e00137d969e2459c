package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import java.util.UUID;

public final class PullContinuation extends ContinuationFrame {
   public UUID uuid;
   public StorageService instance;
   public Request.Builder requestState;
   public MergedLambda scope;
   public int count;
   public Object result;
   public int label;
   public final StorageService service;

   public PullContinuation(StorageService service, ContinuationFrame completion) {
      super(completion);
      this.service = service;
   }

   /**
    * Stores the resumed value and re-enters pull. The first argument is null, so this
    * object is the only thing that carries data into the call.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.label |= Integer.MIN_VALUE;
      return this.service.pull(null, this);
   }
}
