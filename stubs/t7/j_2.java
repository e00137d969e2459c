package t7;

/** Stand-in for kotlin-reflect's {@code JvmType.Primitive} under its scrambled name. */
public final class j_2 extends k_2 {
    public final i8.c_2 i;

    public j_2(i8.c_2 type) {
        this.i = type;
    }

    @Override
    public String toString() {
        return i.desc;
    }
}
