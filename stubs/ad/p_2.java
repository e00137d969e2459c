package ad;

/**
 * Stand-in for an R8-merged class of kotlin-reflect under its scrambled name. Kind 3 is
 * {@code Java16SealedRecordLoader.Cache}: the reflective {@code Class} methods isSealed
 * ({@code f}), getPermittedSubclasses, isRecord and getRecordComponents, each null where the
 * runtime lacks it. As a resolver context it is only handed on.
 */
public final class p_2 {
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final int kind;

    public p_2(Object isSealed, Object getPermittedSubclasses, Object isRecord, Object getRecordComponents, int kind) {
        this.f = isSealed;
        this.g = getPermittedSubclasses;
        this.h = isRecord;
        this.i = getRecordComponents;
        this.kind = kind;
    }
}
