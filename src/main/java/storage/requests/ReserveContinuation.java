package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import stasis.client_android.lib.model.core.CrateStorageRequest;

public final class ReserveContinuation extends ContinuationFrame {
   public CrateStorageRequest request;
   public StorageService instance;
   public Request.Builder requestState;
   public MergedLambda scope;
   public int count;
   public Object result;
   public int label;
   public final StorageService service;

   public ReserveContinuation(StorageService service, ContinuationFrame completion) {
      super(completion);
      this.service = service;
   }

   /**
    * result is written before reserve is re-entered, so it is already set when this object
    * is passed. The request argument is null.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.label |= Integer.MIN_VALUE;
      return this.service.reserve(null, this);
   }
}
