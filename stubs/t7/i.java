package t7;

/** Stand-in for kotlin-reflect's {@code JvmType.Object} under its scrambled name: an internal name. */
public final class i extends k_2 {
    public final String i;

    public i(String internalName) {
        this.i = internalName;
    }

    @Override
    public String toString() {
        return "L" + i + ";";
    }
}
