/*
 * Static helpers for Result: flatten removes one level of nesting, and collectResults gathers a
 * list of results into one result.
 */
package app.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ResultFactory {
   public static Result flatten(Result result) {
      // An outer failure comes back as a new Failure with the same error; a Success yields its
      // inner Result as it is.
      if(result instanceof Failure) {
         return new Failure(((Failure)result).error);
      }
      if(!(result instanceof Success)) {
         throw new NoWhenBranchMatchedException();
      }
      return (Result)((Success)result).value;
   }

   public static Result collectResults(List seq) {
      Intrinsics.checkNotNullParameter(seq, "seq");

      try {
         // Capacity is the list size, or 10 when seq is not a Collection.
         int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(seq, 10);
         ArrayList list = new ArrayList(capacity);
         Iterator iterator = seq.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               return new Success(list);
            }

            Object next = iterator.next();
            // getOrThrow on the first Failure leaves the loop, so the result is that failure's
            // error, and later elements are not examined.
            list.add(((Result)next).getOrThrow());
         }
      } catch (Throwable e) {
         // Fatal VM errors, interruption and linkage errors propagate instead of becoming a
         // Failure.
         if(!(e instanceof VirtualMachineError) && !(e instanceof InterruptedException) && !(e instanceof LinkageError)) {
            return new Failure(e);
         } else {
            throw e;
         }
      }
   }
}
