/*
 * Shows one dataset entry on a screen with a portrait and a landscape layout, reducing both
 * bindings to the same title, info and file-list views. The entry id from the arguments is looked
 * up through the client API in a coroutine, then its metadata. The results are posted back to the
 * view, where entryTitle and entryInfo fill the header and a RowAdapter lists each changed path.
 * Without services, or when either request fails, the views stay empty.
 */
package stasis.client_android.activities.fragments.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.metadata.FileMetadata
import app.services.ClientServices
import app.store.Success
import app.ui.RowAdapter
import app.ui.binding.MetadataEntryBaseBinding
import bindings.DatasetEntryDetailsBinding
import bindings.DatasetEntryDetailsLandBinding
import common.TextFormatter
import java.util.UUID
import kotlinx.coroutines.launch
import stasis.client.android.R
import stasis.client_android.activities.fragments.ioScope

/** The details of one dataset entry (argument "entry"): its title, its info and the files of its metadata. */
class DatasetEntryDetailsFragment : Fragment() {
    private val scope = ioScope(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_entry_details, container, false)
        binding.root.transitionName = getString(R.string.dataset_entry_details_transition_name)
        // Which binding class is inflated depends on the layout variant chosen for the
        // configuration; both expose the same three views, so the rest of the method works on the
        // Triple alone.
        val (title, info, files) = when (binding) {
            is DatasetEntryDetailsLandBinding -> Triple(binding.datasetEntryDetailsTitle, binding.datasetEntryDetailsInfo, binding.datasetEntryMetadataList)
            else -> (binding as DatasetEntryDetailsBinding).let { Triple(it.datasetEntryDetailsTitle, it.datasetEntryDetailsInfo, it.datasetEntryMetadataList) }
        }
        files.layoutManager = LinearLayoutManager(requireContext())
        // Throws if the argument is missing or is not a UUID.
        val id = requireArguments().getSerializable("entry") as UUID
        val api = ClientServices.current()?.api
        scope.launch {
            val entry = (api?.datasetEntry(id) as? Success)?.value ?: return@launch
            val metadata = (api.datasetMetadata(entry) as? Success)?.value ?: return@launch
            // Merges both change maps, keeping the metadataChanged value for a path found in both,
            // and sorts by path, so rows come in path order as (path, entity) pairs.
            val changed = (metadata.contentChanged + metadata.metadataChanged).toSortedMap().toList()
            // Views may only be changed on the UI thread, so the coroutine's results are posted to
            // the view.
            binding.root.post {
                title.text = entryTitle(title.context, entry)
                info.text = entryInfo(info.context, entry, metadata)
                files.adapter = RowAdapter(changed, { parent ->
                    DataBindingUtil.inflate<MetadataEntryBaseBinding>(
                        LayoutInflater.from(parent.context), R.layout.list_item_dataset_metadata_entry, parent, false
                    ).root
                }) { row, (path, entity) ->
                    val file = DataBindingUtil.getBinding<MetadataEntryBaseBinding>(row)!!
                    // A path with no file name, such as a root, is shown whole; a path with no
                    // parent leaves the parent line empty.
                    file.name.text = path.fileName?.toString() ?: path.toString()
                    file.parent.text = path.parent?.toString()
                    // Only file metadata carries a size; other entities show no size.
                    file.summarySize.text = (entity as? FileMetadata)?.let { TextFormatter.formatSize(it.size, row.context) }
                    file.detailsContainer.visibility = View.GONE
                }
            }
        }
        return binding.root
    }
}
