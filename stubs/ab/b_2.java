package ab;

import java.util.Queue;

import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

/** Stand-in for slf4j's {@code SubstituteLogger} under its scrambled name. */
public class b_2 extends SubstituteLogger {
    public b_2(String name, Queue<SubstituteLoggingEvent> eventQueue, boolean createdPostInitialization) {
        super(name, eventQueue, createdPostInitialization);
    }
}
