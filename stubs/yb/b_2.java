package yb;

/** Stand-in for a library type under a scrambled name, here only the type of saved locals in the storage.requests frames ("lookup", "holder"); no member is used. */
public interface b_2 {
}
