package t7;

/** Stand-in for kotlin-reflect's {@code JvmTypeFactoryImpl} under its scrambled name. */
public final class r_2 {
    public static final r_2 i = new r_2();

    private r_2() {
    }

    public k_2 primitive(i8.c_2 type) {
        return new j_2(type);
    }

    public k_2 object(String internalName) {
        return new i(internalName);
    }
}
