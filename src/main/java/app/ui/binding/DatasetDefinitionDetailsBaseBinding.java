/*
 * Gives the dataset definition details screens one set of typed view fields: the definition's
 * info, existing and removed versions, copies and timestamps, a start-backup button and an entries
 * list with its empty-state text. A subclass such as DatasetDefinitionDetailsLandBinding maps its
 * own layout's views and passes them here, giving null for views its layout lacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Dataset definition details with its entries. The refresh, the entries title and the loading
 * views are null in layouts without them.
 */
public abstract class DatasetDefinitionDetailsBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView copies;
    public final TextView created;
    public final TextView existingVersions;
    public final TextView info;
    public final TextView removedVersions;
    public final TextView updated;
    /**
     * entriesRefresh, entriesTitle and entriesLoadingInProgress may be null, so code that uses
     * them must check first.
     */
    public final SwipeRefreshLayout entriesRefresh;
    public final TextView entriesTitle;
    public final RecyclerView entriesList;
    public final TextView entriesListEmpty;
    public final LinearLayout entriesLoadingInProgress;
    public final MaterialButton startBackup;

    public DatasetDefinitionDetailsBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
            TextView copies, TextView created, TextView existingVersions, TextView info, TextView removedVersions,
            TextView updated, SwipeRefreshLayout entriesRefresh, TextView entriesTitle, RecyclerView entriesList,
            TextView entriesListEmpty, LinearLayout entriesLoadingInProgress, MaterialButton startBackup) {
        // 0 is the observable local field count given to ViewDataBinding.
        super(bindingComponent, root, 0);
        // Fields are assigned straight from the arguments in parameter order; swapping two
        // arguments of the same type, such as created and updated, still compiles but shows each
        // value in the other view.
        this.container = container;
        this.copies = copies;
        this.created = created;
        this.existingVersions = existingVersions;
        this.info = info;
        this.removedVersions = removedVersions;
        this.updated = updated;
        this.entriesRefresh = entriesRefresh;
        this.entriesTitle = entriesTitle;
        this.entriesList = entriesList;
        this.entriesListEmpty = entriesListEmpty;
        this.entriesLoadingInProgress = entriesLoadingInProgress;
        this.startBackup = startBackup;
    }
}
