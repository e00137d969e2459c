package a8;

/**
 * Stand-in for kotlin-reflect's {@code ClassId} under its scrambled name: a package name, a
 * relative class name and whether the class is local.
 */
public final class b_2 {
    public final c_2 packageFqName;
    public final c_2 relativeClassName;
    public final boolean isLocal;
    /** The same three values under the names the class finders read. */
    public final c_2 packageName;
    public final c_2 relativeName;
    public final boolean local;

    public b_2(c_2 packageFqName, c_2 relativeClassName, boolean isLocal) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
        this.packageName = packageFqName;
        this.relativeName = relativeClassName;
        this.local = isLocal;
    }

    public b_2(c_2 packageFqName, e_2 topLevelName) {
        this(packageFqName, new c_2(topLevelName.b()), false);
    }

    /** {@code asSingleFqName()}. */
    public c_2 a() {
        if (packageFqName.isRoot()) {
            return relativeClassName;
        }
        return new c_2(packageFqName + "." + relativeClassName);
    }

    /** {@code createNestedClassId(name)}. */
    public b_2 nested(e_2 name) {
        return new b_2(packageFqName, new c_2(relativeClassName + "." + name.b()), isLocal);
    }

    /** {@code isNestedClass()}: the relative name has an outer class. */
    public boolean isNested() {
        return !relativeClassName.isRoot() && !relativeClassName.parent().isRoot();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).packageFqName.equals(packageFqName)
                && ((b_2) other).relativeClassName.equals(relativeClassName) && ((b_2) other).isLocal == isLocal;
    }

    @Override
    public int hashCode() {
        return (packageFqName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + (isLocal ? 1 : 0);
    }

    @Override
    public String toString() {
        return packageFqName.isRoot() ? "/" + relativeClassName : packageFqName.toString().replace('.', '/') + "/" + relativeClassName;
    }
}
