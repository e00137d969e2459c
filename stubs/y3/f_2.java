package y3;

/** Stand-in for a library class under a scrambled name, here only the type of a saved local in the storage.requests frames ("scope"); no member is used. */
public class f_2 {
}
