/*
 * Frame for Collector.collect that also has fields for a MetadataSource, an Entity and an attempt
 * count. On resume it records the incoming value, sets the sign bit of state, and calls collect
 * again with null and this frame.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.Collector;
import app.flow.MetadataSource;

import model.Entity;

public final class UploadContinuation extends ContinuationImpl {
   public MetadataSource metadata;
   public Entity entity;
   public Object input;
   public final Collector owner;
   public int attempt;
   public int state;

   public UploadContinuation(Collector owner, kotlin.coroutines.Continuation completion) {
      super(completion);

      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // marks this call as a resumption
      this.state |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
