/*
 * Orders Triple values by their first component, compared as Integer through Kotlin's
 * compareValues.
 */
package sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Triple;

public final class IntFieldComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // A null first component sorts before any number; a non-Triple argument throws
      // ClassCastException.
      return ComparisonsKt.compareValues((Integer)((Triple)first).getFirst(), (Integer)((Triple)second).getFirst());
   }
}
