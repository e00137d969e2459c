package kotlin.reflect.jvm.internal.impl.utils;

import java.util.ArrayList;

/** Stand-in for kotlin-reflect's {@code SmartList} (kotlin-reflect is not on the class path): a plain list. */
public final class SmartList<E> extends ArrayList<E> {
}
