package app.store;

/**
 * Base for types that expose a left and a right value.
 */
public abstract class RuleHost {
    public abstract Object left();
    public abstract Object right();
}
