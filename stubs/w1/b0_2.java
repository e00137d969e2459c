package w1;

/** Stand-in for Room's connection wrapper under its scrambled name: {@code b()} = the raw connection. */
public class b0_2 implements j_2 {
    private final Object connection;

    public b0_2(Object connection) {
        this.connection = connection;
    }

    public Object b() {
        return connection;
    }
}
