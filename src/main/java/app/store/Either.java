package app.store;

/**
 * A {@link Left} or a {@link Right} value: left() or right() gives it, the other side is null.
 */
public abstract class Either {
    public abstract Object left();
    public abstract Object right();
}
