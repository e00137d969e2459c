package a8;

import names.FqNameUnsafe;

/**
 * Stand-in for kotlin-reflect's {@code FqName} under its scrambled name, also named
 * {@code names.FqName}: a dotted package or class name.
 */
public final class c_2 {
    /** {@code toUnsafe()}. */
    public final FqNameUnsafe a;
    /** {@code toUnsafe()}, as the class finders read it. */
    public final FqNameUnsafe path;

    public c_2(String fqName) {
        this.a = new FqNameUnsafe(fqName);
        this.path = a;
    }

    public FqNameUnsafe getUnsafe() {
        return a;
    }

    public boolean isRoot() {
        return a.isRoot();
    }

    /** {@code parent()}: the name without its last segment; the root's parent is an error. */
    public c_2 b() {
        if (isRoot()) {
            throw new IllegalStateException("root");
        }
        String name = a.asString();
        int dot = name.lastIndexOf('.');
        return new c_2(dot == -1 ? "" : name.substring(0, dot));
    }

    public c_2 parent() {
        return b();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
