package i8;

/** Stand-in for kotlin-reflect's {@code JvmPrimitiveType} under its scrambled name. */
public enum c_2 {
    BOOLEAN("kotlin.Boolean", "Z", "java/lang/Boolean"),
    CHAR("kotlin.Char", "C", "java/lang/Character"),
    BYTE("kotlin.Byte", "B", "java/lang/Byte"),
    SHORT("kotlin.Short", "S", "java/lang/Short"),
    INT("kotlin.Int", "I", "java/lang/Integer"),
    FLOAT("kotlin.Float", "F", "java/lang/Float"),
    LONG("kotlin.Long", "J", "java/lang/Long"),
    DOUBLE("kotlin.Double", "D", "java/lang/Double");

    public final String kotlinName;
    public final String desc;
    public final String wrapperInternalName;

    c_2(String kotlinName, String desc, String wrapperInternalName) {
        this.kotlinName = kotlinName;
        this.desc = desc;
        this.wrapperInternalName = wrapperInternalName;
    }

    public String getKotlinName() {
        return kotlinName;
    }
}
