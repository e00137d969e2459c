package c1;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's flatbuffer {@code MetadataList} table under its scrambled name: the table's
 * position {@code e}, vtable start {@code f}, vtable size {@code g} and buffer {@code h}.
 */
public final class b_2 {
    public int e;
    public int f;
    public int g;
    public ByteBuffer h;
}
