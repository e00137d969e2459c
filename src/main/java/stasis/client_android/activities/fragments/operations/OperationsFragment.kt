/*
 * Lists the backup and recovery operations of the current client services as rows. A show lambda
 * maps each manager's live state to a common Row, sorts the rows with the latest start first and
 * replaces the list's adapter. It runs once right away and again whenever either state changes.
 * showRow binds a row to its portrait or landscape item views, and a long press hands the row to
 * remove, which asks for confirmation before dispatching the removal.
 */
package stasis.client_android.activities.fragments.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.ConfirmationDialogFragment
import app.model.OperationState
import app.operations.OperationActions
import app.services.ClientServices
import app.state.OperationManagers
import app.text.DispatchFunction
import app.ui.RowAdapter
import app.ui.binding.OperationsListBinding
import bindings.OperationItemBinding
import bindings.OperationItemLandBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import common.TimestampFormatter
import java.time.Instant
import java.util.UUID
import stasis.client.android.R
import stasis.client_android.lib.ops.Operation

/**
 * The operations screen: a row for each backup and recovery operation that the services' managers
 * track, the latest first, with its state; a long press on a row asks to remove the operation, which
 * [DispatchFunction] kind 3 does through [OperationActions].
 */
class OperationsFragment : Fragment() {
    /** An operation's row: its type and id, when it started, its examined/collected/failed counts, and its end. */
    private class Row(
        val type: Operation.Type, val operation: UUID, val started: Instant,
        val examined: Int, val collected: Int, val processed: Int, val failed: Int, val completed: Instant?,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: OperationsListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_operations, container, false)
        /**
         * May be null, in which case the screen shows only its empty text.
         */
        val services = ClientServices.current()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        /**
         * Each call rebuilds every row from the latest values of both states instead of patching
         * the old adapter.
         */
        val show = {
            val backups = services?.backups?.stateLive?.value.orEmpty().values.filterIsInstance<OperationState>().map {
                val s = it.snapshot
                // The snapshot's failures and the state's errors add up to the failed count; the
                // checkpoint time stands for the end, so a backup without one shows as in
                // progress.
                Row(Operation.Type.Backup, it.operation, it.startedAt, s.tracked.size, s.records.size, s.records.size, s.failures.size + it.errors.size, it.checkpointed)
            }
            val recoveries = services?.recoveries?.stateLive?.value.orEmpty().values.map {
                val e = it.entities
                // For a recovery, the counts come from its tracked entities, and failed adds
                // entity failures to operation failures, so 2 and 1 give 3.
                Row(Operation.Type.Recovery, it.operation, it.started, e.examined.size, e.collected.size, e.processed.size, e.failures.size + it.failures.size, it.completed)
            }
            val rows = (backups + recoveries).sortedByDescending { it.started }
            binding.recyclerView.adapter = RowAdapter(rows, { parent ->
                DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.list_item_operation, parent, false).root
            }) { view, row -> showRow(DataBindingUtil.getBinding(view)!!, view, row) }
            binding.emptyText.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }
        /**
         * Both observers are tied to the view's lifecycle, so they stop when the view is
         * destroyed.
         */
        services?.backups?.stateLive?.observe(viewLifecycleOwner) { show() }
        services?.recoveries?.stateLive?.observe(viewLifecycleOwner) { show() }
        /**
         * Fills the list right away, even when no services exist.
         */
        show()
        return binding.root
    }

    /**
     * The five views are taken as a List so that both binding classes destructure the same way;
     * the elements lose their specific types and are cast below.
     */
    private fun showRow(binding: ViewDataBinding, view: View, row: Row) {
        // The portrait and landscape rows are bound by two classes with the same views.
        val (type, info, details, completed, progress) = when (binding) {
            is OperationItemLandBinding -> binding.run { listOf(operationItemType, operationItemInfo, operationItemDetails, operationItemCompleted, operationItemProgress) }
            else -> (binding as OperationItemBinding).run { listOf(operationItemType, operationItemInfo, operationItemDetails, operationItemCompleted, operationItemProgress) }
        }
        (type as TextView).text = getString(if (row.type == Operation.Type.Backup) R.string.operation_type_backup else R.string.operation_type_recovery)
        val started = TimestampFormatter.format(row.started, requireContext())
        (info as TextView).text = getString(R.string.operation_field_content_info, started.first, started.second)
        (details as TextView).text = getString(R.string.last_operation_field_content_details, row.examined, row.collected, row.failed)
        (completed as TextView).text = row.completed?.let { TimestampFormatter.format(it, requireContext()) }
            ?.let { getString(R.string.last_operation_field_content_completed, it.first, it.second) }
            ?: getString(R.string.last_operation_field_content_in_progress)
        // The cast stands as a statement so that the following lines use the view as a progress
        // indicator.
        progress as LinearProgressIndicator
        progress.visibility = if (row.completed == null) View.VISIBLE else View.GONE
        // A max of at least 1 keeps the bar valid when nothing is collected: 0 collected gives max
        // 1 and an empty bar, while 10 collected and 4 processed fill 40%.
        progress.max = maxOf(row.collected, 1)
        progress.progress = row.processed
        // Returning true consumes the long press.
        view.setOnLongClickListener { remove(row); true }
    }

    private fun remove(row: Row) {
        // Without services, nothing is removed and no dialog shows.
        val services = ClientServices.current() ?: return
        val actions = OperationActions(services.analytics, OperationManagers(services.backups, services.recoveries))
        val dialog = ConfirmationDialogFragment()
        dialog.setTitle(getString(R.string.operation_remove_confirm_title))
        dialog.setContent(getString(R.string.operation_remove_confirm_content))
        // The removal runs only from the dialog's confirm callback.
        dialog.onConfirm = { DispatchFunction(3, actions).invoke(row.type, row.operation) }
        dialog.show(childFragmentManager, "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment")
    }
}
