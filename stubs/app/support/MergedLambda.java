package app.support;

/**
 * Stand-in for an R8-merged lambda class (unidentified): the type of a saved local in the
 * storage.requests frames ("scope"), and, by kind, other lambdas (13: androidx.core's font style
 * extractor, of which only the construction is called).
 */
public class MergedLambda {
    public final int kind;

    public MergedLambda() {
        this(0);
    }

    public MergedLambda(int kind) {
        this.kind = kind;
    }
}
