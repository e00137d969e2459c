/*
 * Shows one dataset definition, named by the UUID under "definition" in the arguments, together
 * with its entries, newest first. Refresh runs on open, on swipe, and whenever a backup of this
 * definition completes; it fetches in this fragment's IO scope and posts the results to the view.
 * There, show fills the definition fields, the start-backup button and an entry list whose rows
 * fetch their own metadata. The rules button passes the same id on to the rules screen.
 */
package stasis.client_android.activities.fragments.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.metadata.DatasetMetadata
import app.services.ClientServices
import app.state.DispatchTask
import app.store.Success
import app.text.DispatchFunction
import app.ui.ActionHandler
import app.ui.RowAdapter
import app.ui.binding.DatasetDefinitionDetailsBaseBinding
import java.util.UUID
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope
import stasis.client_android.activities.fragments.reloadOnBackupCompleted
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import viewmodels.DatasetsViewModel

/** The details of one dataset definition (argument "definition") and its entries. */
class DatasetDefinitionDetailsFragment : Fragment() {
    /**
     * Created on first use and scoped to this fragment through its ViewModelProvider.
     */
    val datasets: DatasetsViewModel by lazy { ViewModelProvider(this)[DatasetsViewModel::class.java] }

    private val scope = ioScope(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DatasetDefinitionDetailsBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_details, container, false)
        // requireArguments throws when the fragment was opened without arguments, and the cast
        // throws when the key is missing.
        val id = requireArguments().getSerializable("definition") as UUID
        binding.entriesList.layoutManager = LinearLayoutManager(requireContext())
        binding.root.findViewById<View>(R.id.dataset_definition_rules).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.rulesFragment, bundleOf("definition" to id))
        }
        binding.entriesRefresh?.setOnRefreshListener { refresh(binding, id) }
        reloadOnBackupCompleted(id) { refresh(binding, id) }
        refresh(binding, id)
        return binding.root
    }

    /** Loads the definition and its entries, newest first; each entry row loads its metadata. */
    private fun refresh(binding: DatasetDefinitionDetailsBaseBinding, id: UUID) {
        val api = ClientServices.current()?.api
        scope.launch {
            val definition = (api?.datasetDefinition(id) as? Success)?.value
            // A failed fetch yields no entries. Sorting by created time in descending order puts
            // an entry created at 12:00 above one created at 09:00.
            val entries = (api?.datasetEntries(id) as? Success)?.value.orEmpty().sortedByDescending { it.created }
            binding.root.post { show(binding, definition, entries) }
        }
    }

    private fun show(binding: DatasetDefinitionDetailsBaseBinding, definition: DatasetDefinition?, entries: List<DatasetEntry>) {
        binding.entriesRefresh?.isRefreshing = false
        binding.entriesLoadingInProgress?.visibility = View.GONE
        binding.entriesListEmpty.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        // Without the definition (no services, or a failed fetch) the button hides, and the
        // definition fields keep whatever they showed before.
        binding.startBackup.visibility = if (definition != null) View.VISIBLE else View.GONE
        if (definition != null) {
            showDefinition(
                definition, binding.info, binding.copies, binding.existingVersions, binding.removedVersions,
                binding.created, binding.updated,
            )
            // As on home: the services' backup action; when it can't start, the start-backup-disabled dialog.
            binding.startBackup.setOnClickListener {
                if (ClientServices.current()?.backup?.start(definition) != true) DispatchTask(7, this).compute()
            }
        }
        binding.entriesList.adapter = RowAdapter(entries, { parent ->
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_dataset_entry, parent, false)
        }) { row, entry ->
            val info = row.findViewById<TextView>(R.id.dataset_entry_details_info)
            row.findViewById<TextView>(R.id.dataset_entry_details_title).text = entryTitle(row.context, entry)
            // Cleared first so that a recycled row doesn't keep showing the previous entry's info
            // until this entry's metadata arrives; the callback sets the info only when the result
            // is DatasetMetadata.
            info.text = null
            row.transitionName = getString(R.string.dataset_entry_details_transition_name)
            row.setOnClickListener { ActionHandler(NavHostFragment.findNavController(this), this, 1).invoke(row, entry.id) }
            DispatchFunction(2, this).invoke(entry, { metadata: Any? ->
                if (metadata is DatasetMetadata) info.text = entryInfo(row.context, entry, metadata)
            })
        }
    }
}
