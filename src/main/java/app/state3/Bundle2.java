package app.state3;

import app.interop.InteropHandle;

/**
 * Mutable holder pairing an interop handle with an object array.
 */
public final class Bundle2 {
    public InteropHandle target;
    public Object[] items;
}
