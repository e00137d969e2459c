/*
 * Lists the device's local schedules, each with the definitions it is active for, and lets the
 * user add a schedule or assign one to a server definition. Database and server work runs on the
 * IO scope, and the results are posted to the view's thread before any view is touched. Every
 * change, whether a save from the form or an activation, is followed by load, which rebuilds the
 * whole list from both tables.
 */
package app.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.rules.DispatchLambda
import app.services.ClientServices
import app.ui.RowAdapter
import app.ui.binding.SchedulesBinding
import bindings.ScheduleItemBinding
import common.TimestampFormatter
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.launch
import schedulestorage.ActiveScheduleEntity
import schedulestorage.LocalScheduleEntity
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope

/**
 * The schedules screen: the local schedules in their database, each with the definitions it is
 * active for. "Add" opens the schedule form; a schedule's assign button makes it active for one of
 * the server's definitions.
 */
class SchedulesFragment : Fragment() {
    private val scope = ioScope(this)
    /**
     * This is set in onCreateView before load first runs, and both load and assign read it.
     */
    private lateinit var binding: SchedulesBinding
    private lateinit var schedules: ScheduleSet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedules, container, false)
        schedules = ScheduleSet.of(requireContext())
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // The form calls save on its parentFragment cast to SchedulesFragment, so it has to be
        // shown as a child of this fragment.
        binding.addButton.setOnClickListener { DispatchLambda("local", 2, LocalScheduleFormHost(binding)).invoke() }
        load()
        return binding.root
    }

    /** Stores [schedule] (from the schedule form) and lists the schedules again. */
    fun save(schedule: LocalScheduleEntity) {
        scope.launch {
            schedules.save(schedule)
            // This runs after the insert in the same coroutine, so the reloaded list includes the
            // new schedule.
            load()
        }
    }

    private fun load() {
        // This is a local copy of the property, captured for the posted block below.
        val binding = binding
        scope.launch {
            val local = schedules.local()
            val active = schedules.active()
            // Views are touched only here, on the view's thread; both tables are read first, so
            // every row sees the full list of active schedules.
            binding.root.post {
                binding.listEmpty.visibility = if (local.isEmpty()) View.VISIBLE else View.GONE
                // Rows are inflated through data binding, which is why getBinding can recover each
                // row's ScheduleItemBinding.
                binding.list.adapter = RowAdapter(local, { parent ->
                    DataBindingUtil.inflate<ScheduleItemBinding>(LayoutInflater.from(parent.context), R.layout.list_item_schedule, parent, false).root
                }) { row, schedule -> showSchedule(DataBindingUtil.getBinding(row)!!, schedule, active) }
            }
        }
    }

    /** Offers the server's definitions; the one picked gets [schedule] as its active backup schedule, and the scheduler is told. */
    private fun assign(schedule: LocalScheduleEntity) {
        scope.launch {
            // A missing client, a missing API or a failed call each give an empty list, and the
            // dialog then offers no items.
            val definitions = ClientServices.current()?.api?.datasetDefinitions()?.getOrNull().orEmpty()
            binding.root.post {
                // A detached fragment has no context, and in that case no dialog is shown.
                AlertDialog.Builder(context ?: return@post)
                    .setTitle(R.string.assign)
                    .setItems(definitions.map { it.info }.toTypedArray()) { _, which ->
                        scope.launch {
                            // which is the index of the tapped item, and the items follow the
                            // order of definitions, so it picks the matching definition.
                            schedules.activate(schedule, definitions[which].id)
                            load()
                        }
                    }
                    .show()
            }
        }
    }

    /** A schedule's row: its info, start and interval, and the definitions it is active for. */
    private fun showSchedule(item: ScheduleItemBinding, schedule: LocalScheduleEntity, active: List<ActiveScheduleEntity>) {
        val start = TimestampFormatter.format(Instant.ofEpochMilli(schedule.start), item.root.context)
        // These are the definitions whose active row names this schedule's uuid, shown by their
        // id.
        val definitions = active.filter { it.schedule == schedule.uuid }.map { it.definition.toString() }
        item.scheduleInfo.text = schedule.info
        item.scheduleDetails.text = "${start.first} ${start.second}"
        // The interval is shown as ISO-8601 text: 5400000 ms reads as PT1H30M.
        item.scheduleInterval.text = Duration.ofMillis(schedule.interval).toString()
        item.scheduleAssignButton.setOnClickListener { assign(schedule) }
        item.scheduleAssignmentsListEmpty.visibility = if (definitions.isEmpty()) View.VISIBLE else View.GONE
        item.scheduleAssignmentsList.layoutManager = LinearLayoutManager(item.root.context)
        item.scheduleAssignmentsList.adapter = RowAdapter(definitions, { TextView(it.context) }) { row, definition -> (row as TextView).text = definition }
    }
}
