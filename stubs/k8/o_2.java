package k8;

/** Stand-in for kotlin-reflect's {@code MemberScope} under its scrambled name. */
public interface o_2 {
}
