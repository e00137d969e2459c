package app.collections;

/** Kotlin's {@code ArrayDeque} (final there) under a bare name: the JDK's array deque with a starting capacity. */
public final class RingBuffer<E> extends java.util.ArrayDeque<E> {
    public RingBuffer(int capacity) {
        super(capacity);
    }
}
