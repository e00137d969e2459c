package y3;

/**
 * Stand-in for an R8-merged lambda class under its scrambled name; its kind picks the lambda
 * (13: androidx.core's font style extractor, of which only the construction is called).
 */
public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
