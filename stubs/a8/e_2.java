package a8;

/**
 * Stand-in for kotlin-reflect's {@code Name} (kotlin.reflect.jvm.internal.impl.name.Name) under its
 * scrambled name, also named {@code names.Name}: an identifier or a special name in angle brackets.
 */
public final class e_2 implements Comparable<e_2> {
    private final String name;
    private final boolean special;

    private e_2(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    /** {@code Name.identifier(String)}. */
    public static e_2 d(String name) {
        return new e_2(name, false);
    }

    /** {@code Name.special(String)}: the name must be in angle brackets. */
    public static e_2 special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + name);
        }
        return new e_2(name, true);
    }

    /** {@code asString()}. */
    public String b() {
        return name;
    }

    public String asString() {
        return name;
    }

    public boolean isSpecial() {
        return special;
    }

    @Override
    public int compareTo(e_2 other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).special == special && ((e_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
