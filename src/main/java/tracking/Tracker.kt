package tracking

import app.state.EventSink
import app.state.StateEvent

/** What a backup's collaborators report their events to; [publish] is [post]. */
interface Tracker : EventSink {
    fun publish(event: StateEvent) = post(event)
}
