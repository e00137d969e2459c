/*
 * Holds the landscape dataset entry details views under the same twelve fields and constructor
 * shape as the portrait binding, so code can use either. The caller hands in each view, and flag
 * handling comes from FlagsBinding. The layout adds a guideline, which has an index but no field.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import stasis.client.android.R;

/**
 * Landscape dataset entry details, with a guideline between the info and the metadata.
 */
public final class DatasetEntryDetailsLandBinding extends FlagsBinding {
    /**
     * Indices run from 1 to 13: the guideline takes 3, so every id after it sits one higher than
     * in the portrait map; the metadata list, for example, is 12 here against 11 there.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The field order matches the portrait binding exactly, not the index order of the map below.
     */
    public final LinearLayout container;
    public final TextView datasetEntryDetailsInfo;
    public final RecyclerView datasetEntryMetadataList;
    public final TextView datasetEntryMetadataListEmpty;
    public final TextView datasetEntryDetailsTitle;
    public final LinearLayout datasetEntryMetadataContainer;
    public final TextInputLayout datasetEntryFilter;
    public final View datasetEntryMetadataDivider;
    public final SwitchMaterial datasetEntryFilterContent;
    public final SwitchMaterial datasetEntryFilterMetadata;
    public final TextView datasetEntryMetadataInfo;
    public final SwitchMaterial datasetEntryFilterChanged;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataset_entry_details_title, 1);
        sViewsWithIds.put(R.id.dataset_entry_details_info, 2);
        // The guideline gets an index, but no field or constructor parameter holds it.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.dataset_entry_metadata_container, 4);
        sViewsWithIds.put(R.id.dataset_entry_metadata_info, 5);
        sViewsWithIds.put(R.id.dataset_entry_metadata_divider, 6);
        sViewsWithIds.put(R.id.dataset_entry_filter_changed, 7);
        sViewsWithIds.put(R.id.dataset_entry_filter_content, 8);
        sViewsWithIds.put(R.id.dataset_entry_filter_metadata, 9);
        sViewsWithIds.put(R.id.dataset_entry_filter, 10);
        // The text input inside the filter layout (11) likewise has an index but no field of its
        // own.
        sViewsWithIds.put(R.id.dataset_entry_filter_text_input, 11);
        sViewsWithIds.put(R.id.dataset_entry_metadata_list, 12);
        sViewsWithIds.put(R.id.dataset_entry_metadata_list_empty, 13);
    }

    /**
     * The caller supplies every view; the constructor sets no flags and calls neither setRootTag
     * nor invalidateAll, so a rebind waits for a caller's invalidate.
     */
    public DatasetEntryDetailsLandBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, TextView datasetEntryDetailsInfo, RecyclerView datasetEntryMetadataList, TextView datasetEntryMetadataListEmpty, TextView datasetEntryDetailsTitle, LinearLayout datasetEntryMetadataContainer, TextInputLayout datasetEntryFilter, View datasetEntryMetadataDivider, SwitchMaterial datasetEntryFilterContent, SwitchMaterial datasetEntryFilterMetadata, TextView datasetEntryMetadataInfo, SwitchMaterial datasetEntryFilterChanged) {
        // With zero local fields, no observable is watched for this layout.
        super(bindingComponent, root, 0);
        this.container = container;
        this.datasetEntryDetailsInfo = datasetEntryDetailsInfo;
        this.datasetEntryMetadataList = datasetEntryMetadataList;
        this.datasetEntryMetadataListEmpty = datasetEntryMetadataListEmpty;
        this.datasetEntryDetailsTitle = datasetEntryDetailsTitle;
        this.datasetEntryMetadataContainer = datasetEntryMetadataContainer;
        this.datasetEntryFilter = datasetEntryFilter;
        this.datasetEntryMetadataDivider = datasetEntryMetadataDivider;
        this.datasetEntryFilterContent = datasetEntryFilterContent;
        this.datasetEntryFilterMetadata = datasetEntryFilterMetadata;
        this.datasetEntryMetadataInfo = datasetEntryMetadataInfo;
        this.datasetEntryFilterChanged = datasetEntryFilterChanged;
    }

}
