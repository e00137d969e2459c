/*
 * Four distinct sort-order constants with no fields, so they are told apart only by reference
 * identity.
 */
package sorting;

public final class SortOrder {
   public static final SortOrder BY_NAME = new SortOrder();
   public static final SortOrder BY_DATE = new SortOrder();
   public static final SortOrder BY_SIZE = new SortOrder();
   public static final SortOrder BY_TYPE = new SortOrder();
}
