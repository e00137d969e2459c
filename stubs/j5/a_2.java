package j5;

import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for Wire's {@code ProtoReader32} role under its scrambled name: a real reader's tags. */
public final class a_2 {
    private final ProtoReader reader;

    public a_2(ProtoReader reader) {
        this.reader = reader;
    }

    /** {@code nextTag()}: the next field's tag, or -1 at the end of the message. */
    public int f() {
        try {
            return reader.nextTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
