package d3;

/** Stand-in for kotlin-reflect's {@code RecursionDetectedResult} under its scrambled name: {@code b} = fallThrough, {@code c} = value. */
public final class c_2 {
    public final boolean b;
    public final Object c;

    public c_2(Object value, boolean fallThrough) {
        this.c = value;
        this.b = fallThrough;
    }
}
