package stasis.client_android.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.CoroutineBlock
import app.coroutines.LifecycleCoroutineScopeImpl
import app.model.OperationState
import app.services.ClientServices
import app.state.DispatchTask
import app.store.Success
import app.ui.BackupStateObserver
import app.ui.binding.HomeBindingBase
import backup.DatasetBackupAction
import common.TimestampFormatter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.lib.model.server.datasets.DatasetDefinition

/** The first screen: the last backup, the last operation and the start-backup button. */
class HomeFragment : Fragment() {
    /** The device's dataset definitions; the start-backup button shows while there is one. */
    val definitions = MutableLiveData<List<DatasetDefinition>>()

    private val scope = ioScope(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: HomeBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // The services' backup action is looked up when the button is clicked; when the backup
        // can't start (no configuration, or the definition has no rules), the start-backup-disabled
        // dialog shows.
        val backup = DatasetBackupAction { definition ->
            (ClientServices.current()?.backup?.start(definition) == true)
                .also { started -> if (!started) DispatchTask(5, this).compute() }
        }
        definitions.observe(viewLifecycleOwner, BackupStateObserver(this, binding, backup, 0))
        ClientServices.current()?.backups?.stateLive?.observe(viewLifecycleOwner) { showOperation(binding, it) }
        reloadOnBackupCompleted(null) { refresh(binding) }
        binding.swipeRefresh?.setOnRefreshListener { refresh(binding) }
        refresh(binding)
        return binding.root
    }

    /** The latest backup operation's state in the last-operation block, or its no-data text. */
    private fun showOperation(binding: HomeBindingBase, states: Map<*, *>) {
        val state = states.values.filterIsInstance<OperationState>().maxByOrNull { it.startedAt }
        binding.lastOperationInProgress.visibility = View.GONE
        binding.lastOperationNoData.visibility = if (state == null) View.VISIBLE else View.GONE
        binding.lastOperationContainer.visibility = if (state == null) View.GONE else View.VISIBLE
        if (state == null) return
        val started = TimestampFormatter.format(state.startedAt, requireContext())
        binding.operationInfo.text = getString(R.string.last_operation_field_content_info, started.first, started.second)
        val failed = state.snapshot.failures.size + state.errors.size
        binding.operationDetails.text =
            getString(R.string.last_operation_field_content_details, state.snapshot.tracked.size, state.snapshot.records.size, failed)
        binding.operationCompleted.text = state.checkpointed?.let { TimestampFormatter.format(it, requireContext()) }
            ?.let { getString(R.string.last_operation_field_content_completed, it.first, it.second) }
            ?: getString(R.string.last_operation_field_content_in_progress)
    }

    /** Loads the server's definitions and the latest entry over them, with its metadata. */
    private fun refresh(binding: HomeBindingBase) {
        val services = ClientServices.start(requireContext())
        scope.launch {
            val api = services?.api
            val loaded = (api?.datasetDefinitions() as? Success)?.value.orEmpty()
            val entries = loaded.mapNotNull { (api?.latestEntry(it.id, null) as? Success)?.value }
            val latest = entries.maxByOrNull { it.created }
            val metadata = latest?.let { (api?.datasetMetadata(it) as? Success)?.value }
            services?.refresh?.refreshed(mapOf("definitions" to loaded.size, "entries" to entries.size, "metadata" to listOfNotNull(metadata).size))
            binding.root.post {
                definitions.value = loaded
                binding.lastOperationInProgress.visibility = View.GONE
                binding.lastOperationNoData.visibility = if (binding.lastOperationContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (latest != null && metadata != null) {
                    BackupStateObserver(this@HomeFragment, binding, latest, 1).onChanged(metadata)
                } else {
                    binding.lastBackupInProgress.visibility = View.GONE
                    binding.lastBackupContainer.visibility = View.GONE
                    binding.lastBackupNoData.visibility = View.VISIBLE
                    binding.swipeRefresh?.isRefreshing = false
                }
            }
        }
    }
}

/** Runs [reload] each time a backup (of [definition], or any when null) completes while this screen's view is shown. */
fun Fragment.reloadOnBackupCompleted(definition: UUID?, reload: () -> Unit) {
    var completed: Set<UUID>? = null
    ClientServices.current()?.backups?.stateLive?.observe(viewLifecycleOwner) { states ->
        val done = states.values.filterIsInstance<OperationState>()
            .filter { it.checkpointed != null && (definition == null || it.parent == definition) }.map { it.operation }.toSet()
        if (completed?.containsAll(done) == false) reload()
        completed = done
    }
}

/** An IO scope cancelled once [owner] is destroyed: lifecycle-runtime's scope, registered by CoroutineBlock state 1. */
fun ioScope(owner: LifecycleOwner): CoroutineScope =
    LifecycleCoroutineScopeImpl(owner.lifecycle, SupervisorJob() + Dispatchers.IO).also { CoroutineBlock(it, it, null, 1).invokeBody(Unit) }
