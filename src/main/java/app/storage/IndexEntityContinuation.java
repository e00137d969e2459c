/*
 * Frame for suspending calls to EntityStorage.indexEntity, with fields for an entity, its
 * metadata, four SortOrder values and a UUID. On resume it records the result and re-enters
 * indexEntity with null arguments and itself.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

import model.Entity;
import app.metadata.FileMetadata;

import sorting.SortOrder;

public final class IndexEntityContinuation extends ContinuationImpl {
   public Entity entity;
   public FileMetadata metadata;
   public SortOrder left;
   public SortOrder right;
   public SortOrder diff;
   public SortOrder merged;
   public UUID id;
   public Object input;
   /**
    * invokeSuspend only ORs in the sign bit, so any lower bits stay as they were.
    */
   public int state;
   public final EntityStorage owner;

   public IndexEntityContinuation(EntityStorage owner, ContinuationImpl completion) {
      super(completion);

      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // marks this call as a resumption
      this.state |= Integer.MIN_VALUE;
      return this.owner.indexEntity(null, null, this);
   }
}
