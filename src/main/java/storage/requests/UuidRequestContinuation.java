package storage.requests;

import app.model.d1_2;

import java.util.UUID;

public final class UuidRequestContinuation extends a6.c_2 {
   public UUID uuid;
   public StorageService instance;
   public d1_2 requestState;
   public y3.f_2 scope;
   public int count;
   public Object result;
   public int label;
   public final StorageService service;

   public UuidRequestContinuation(StorageService service, a6.c_2 completion) {
      super(completion);
      this.service = service;
   }

   /**
    * Stores the resumed value and re-enters requestForId. The first argument is null, so this
    * object is the only thing that carries data into the call.
    */
   @Override
   public final Object r(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.label |= Integer.MIN_VALUE;
      return this.service.requestForId(null, this);
   }
}
