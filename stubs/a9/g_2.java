package a9;

import java.util.ArrayList;

/** Stand-in for kotlin-reflect's {@code SmartList} under its scrambled name. */
public final class g_2 extends ArrayList<Object> {
}
