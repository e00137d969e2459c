package i7;

/** Stand-in for kotlinx-metadata's {@code KmExtensionType} under its scrambled name. */
public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
