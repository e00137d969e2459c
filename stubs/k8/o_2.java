package k8;

import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Set;

/** Stand-in for kotlin-reflect's {@code MemberScope} under its scrambled name (scopes.MemberScope is one). */
public interface o_2 {
    /** {@code getClassifierNames()}: null when the scope cannot list them. */
    default Set<Name> g() {
        return null;
    }
}
