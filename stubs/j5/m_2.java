package j5;

import com.squareup.wire.Syntax;

/** Stand-in for Wire's final enum {@code com.squareup.wire.Syntax}: a mirror of it. */
public enum m_2 {
    PROTO_2, PROTO_3;

    public Syntax real() {
        return Syntax.valueOf(name());
    }
}
