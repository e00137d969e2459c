package v7;

import java.io.IOException;

/**
 * Stand-in for kotlin-reflect's {@code ProtoBuf.PackageFragment} under its scrambled name: the
 * parser walks the message's fields and keeps their count; the stand-in has no required fields.
 */
public final class h0_2 implements b8.b_2 {
    /** {@code PARSER}. */
    public static final Parser o = new Parser();

    public final int fieldCount;

    h0_2(int fieldCount) {
        this.fieldCount = fieldCount;
    }

    @Override
    public boolean b() {
        return true;
    }

    public static final class Parser {
        /** {@code parsePartialFrom(input, registry)}. */
        public Object a(b8.f_2 input, b8.i registry) throws IOException {
            int count = 0;
            int tag;
            while ((tag = input.readTag()) != 0 && input.skipField(tag)) {
                count++;
            }
            return new h0_2(count);
        }
    }
}
