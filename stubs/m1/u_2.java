package m1;

/** Stand-in for navigation's {@code NavDeepLinkBuilder.DeepLinkDestination} under its scrambled name: {@code a} = destination id. */
public final class u_2 {
    public final int a;

    public u_2(int destinationId) {
        this.a = destinationId;
    }
}
