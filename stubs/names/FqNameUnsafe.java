package names;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for kotlin-reflect's {@code FqNameUnsafe}: a dotted name whose segments may be special.
 */
public final class FqNameUnsafe {
    /** The dotted name itself. */
    public final String a;
    /** The dotted name itself, as the class finders read it. */
    public final String text;
    private final String fqName;

    public FqNameUnsafe(String fqName) {
        this.fqName = fqName;
        this.a = fqName;
        this.text = fqName;
    }

    public String asString() {
        return fqName;
    }

    public boolean isRoot() {
        return fqName.isEmpty();
    }

    /** {@code pathSegments()}: the names between the dots, none for the root. */
    public static List<a8.e_2> pathSegments(FqNameUnsafe name) {
        List<a8.e_2> segments = new ArrayList<>();
        if (name.isRoot()) {
            return segments;
        }
        for (String segment : name.fqName.split("\\.", -1)) {
            segments.add(segment.startsWith("<") ? a8.e_2.special(segment) : a8.e_2.d(segment));
        }
        return segments;
    }

    /** {@code shortName()}: the last segment. */
    public a8.e_2 g() {
        List<a8.e_2> segments = pathSegments(this);
        return segments.isEmpty() ? a8.e_2.special("<root>") : segments.get(segments.size() - 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FqNameUnsafe && ((FqNameUnsafe) other).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
