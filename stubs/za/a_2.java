package za;

import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

/**
 * Stand-in for slf4j's {@code SubstituteLoggingEvent} under its scrambled name: {@code a} = the
 * logger, {@code b} = the argument array, read back through the real getters.
 */
public class a_2 extends SubstituteLoggingEvent {
    public ab.b_2 a;
    public Object[] b;

    @Override
    public SubstituteLogger getLogger() {
        return a;
    }

    @Override
    public Object[] getArgumentArray() {
        return b;
    }
}
