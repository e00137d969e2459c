package androidx.lifecycle;

/** Stand-in for lifecycle's {@code Observer} under its scrambled name, with {@code b} = {@code onChanged}. */
public interface g0_2<T> extends Observer<T> {
    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}
