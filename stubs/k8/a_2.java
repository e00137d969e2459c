package k8;

/** Stand-in for kotlin-reflect's {@code ChainedMemberScope} under its scrambled name: scopes {@code c}. */
public final class a_2 implements o_2 {
    public final String debugName;
    public final o_2[] c;

    public a_2(String debugName, o_2[] scopes) {
        this.debugName = debugName;
        this.c = scopes;
    }
}
