package app.scheduler

/** The message that tells the scheduler its schedules changed. */
object SchedulesUpdated
