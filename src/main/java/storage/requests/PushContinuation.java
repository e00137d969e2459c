package storage.requests;

import app.coroutines.ContinuationFrame;

import stasis.client_android.lib.model.core.Manifest;

public final class PushContinuation extends ContinuationFrame {
   public Manifest manifest;
   public okio.Source stream;
   public Object result;
   public int label;
   public final StorageService service;

   public PushContinuation(StorageService service, ContinuationFrame completion) {
      super(completion);
      this.service = service;
   }

   /**
    * Stores the resumed value and re-enters push. Both data arguments are null, so only
    * this object reaches the call.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.label |= Integer.MIN_VALUE;
      return this.service.push(null, null, this);
   }
}
