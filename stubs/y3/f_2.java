package y3;

/**
 * Stand-in for an R8-merged lambda class under its scrambled name: the type of a saved local in
 * the storage.requests frames ("scope"), and, by kind, other lambdas (13: androidx.core's font
 * style extractor, of which only the construction is called).
 */
public class f_2 {
    public final int kind;

    public f_2() {
        this(0);
    }

    public f_2(int kind) {
        this.kind = kind;
    }
}
