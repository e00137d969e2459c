package k8;

import java.util.Set;

/** Stand-in for kotlin-reflect's {@code MemberScope} under its scrambled name (scopes.MemberScope is one). */
public interface o_2 {
    /** {@code getClassifierNames()}: null when the scope cannot list them. */
    default Set<a8.e_2> g() {
        return null;
    }
}
