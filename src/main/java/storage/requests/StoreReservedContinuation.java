/*
 * Keeps the state of a suspended storeReserved call on StorageService. The manifest, source
 * stream, reservation and request builder stay in fields between resumptions, and invokeSuspend
 * re-enters storeReserved with this frame.
 */
package storage.requests;

import app.coroutines.ContinuationFrame;
import app.support.MergedLambda;

import okhttp3.Request;

import stasis.client_android.lib.model.core.CrateStorageReservation;
import stasis.client_android.lib.model.core.Manifest;

public final class StoreReservedContinuation extends ContinuationFrame {
   public Manifest manifest;
   public okio.Source stream;
   public CrateStorageReservation reservation;
   public StorageService instance;
   public Request.Builder requestState;
   public MergedLambda scope;
   public int count;
   public Object result;
   /**
    * On resume, label gets the sign bit on top of its low 31 bits.
    */
   public int label;
   public final StorageService storage;

   public StoreReservedContinuation(StorageService storage, ContinuationFrame completion) {
      super(completion);
      this.storage = storage;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // the sign bit tells the callee that this continuation is resuming
      this.label |= Integer.MIN_VALUE;
      // All three data arguments are null, so only this frame is passed with data.
      return this.storage.storeReserved(null, null, null, this);
   }
}
