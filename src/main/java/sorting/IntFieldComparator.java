package sorting;

import java.util.Comparator;

import ob.f_2;

import u5.l_2;

public final class IntFieldComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return f_2.g((Integer)((l_2)first).e, (Integer)((l_2)second).e);
   }
}
