package stasis.client_android.scheduling

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import app.scheduler.SchedulesUpdated
import app.schedules.ScheduleSet
import app.services.ClientServices
import app.text.DispatchFunction
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import schedulestorage.LocalScheduleEntity
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase

/**
 * Runs the schedules. Each change of the active schedules (and their first read) goes through
 * DispatchFunction kind 5, which sends SchedulesUpdated to [handler]; the handler then reads the
 * active schedules again and plans the next run of each backup one by its local schedule.
 */
class SchedulerService : Service() {
    lateinit var handler: Handler
    private val thread = HandlerThread("scheduler")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        thread.start()
        handler = SchedulerHandler(this, thread.looper)
        val database = ActiveScheduleEntityDatabase.getInstance(this)
        val updated = DispatchFunction(5, this)
        scope.launch {
            database.invalidationTracker.createFlow("active_schedules")
                .map { database.activeScheduleDao().get() }
                .collectIndexed { index, schedules -> updated.invoke(index, schedules) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        thread.quit()
        super.onDestroy()
    }
}

/** Plans the scheduled backups on the scheduler's thread. */
private class SchedulerHandler(private val service: SchedulerService, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.obj !== SchedulesUpdated) return
        removeCallbacksAndMessages(RUNS)
        val schedules = ScheduleSet.of(service)
        val local = runBlocking { schedules.local() }.associateBy { it.uuid }
        runBlocking { schedules.active() }.filter { it.assignment == ScheduleSet.BACKUP }.forEach { schedule ->
            val definition = schedule.definition ?: return@forEach
            local[schedule.schedule]?.let { plan(definition, it, System.currentTimeMillis() - 1) }
        }
    }

    /** Plans the schedule's first run after [after] (its start, then every interval): it starts the definition's backup. */
    private fun plan(definition: UUID, schedule: LocalScheduleEntity, after: Long) {
        val next = if (schedule.start > after || schedule.interval <= 0) schedule.start
        else schedule.start + ((after - schedule.start) / schedule.interval + 1) * schedule.interval
        if (next <= after) return
        val delay = (next - System.currentTimeMillis()).coerceAtLeast(0)
        postAtTime({
            backup(definition)
            plan(definition, schedule, next)
        }, RUNS, SystemClock.uptimeMillis() + delay)
    }

    private fun backup(definition: UUID) {
        val services = ClientServices.current() ?: return
        runBlocking { services.api.datasetDefinition(definition) }.getOrNull()
            ?.let { services.backup.start(it) }
    }

    companion object {
        /** The token of the planned runs. */
        private val RUNS = Any()
    }
}
