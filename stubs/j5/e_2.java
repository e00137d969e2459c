package j5;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

/**
 * Stand-in for a Wire adapter wrapper under its scrambled name, made from an adapter, its message
 * type ({@code getType()}) and syntax ({@code getSyntax()}); it holds them.
 */
public final class e_2 {
    public final ProtoAdapter<?> adapter;
    public final KClass<?> type;
    public final Syntax syntax;

    public e_2(ProtoAdapter<?> adapter, KClass<?> type, Syntax syntax) {
        this.adapter = adapter;
        this.type = type;
        this.syntax = syntax;
    }
}
