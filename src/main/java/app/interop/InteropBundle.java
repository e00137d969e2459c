/*
 * Mutable holder pairing an InteropHandle target with an Object array of items.
 */
package app.interop;

public final class InteropBundle {
    public InteropHandle target;
    public Object[] items;
}
