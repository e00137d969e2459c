package m1;

/** Stand-in for navigation's {@code NavDestination} under its scrambled name: {@code f.a} = its id. */
public class y_2 {
    public final Impl f = new Impl();

    public static final class Impl {
        public int a;
    }
}
