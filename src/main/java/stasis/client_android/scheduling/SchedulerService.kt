package stasis.client_android.scheduling

import android.os.Handler

/** Runs the schedules; [handler] takes its messages (such as SchedulesUpdated) once it is set. */
class SchedulerService {
    lateinit var handler: Handler
}
