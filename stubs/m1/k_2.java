package m1;

/** Stand-in for navigation's {@code NavBackStackEntry} under its scrambled name: an entry of a navigator's back stack. */
public class k_2 {
}
