package app.functions;

/** A source of a value that may be absent (null); a reference's source. */
public interface ResultSupplier {
    Object compute();
}
