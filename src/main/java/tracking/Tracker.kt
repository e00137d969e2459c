package tracking

import app.state2.EventSink
import app.state2.StateEvent

/** What a backup's collaborators report their events to; [publish] is [post]. */
interface Tracker : EventSink {
    fun publish(event: StateEvent) = post(event)
}
