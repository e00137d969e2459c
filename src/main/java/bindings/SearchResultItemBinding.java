/*
 * Holds a search result card's views as final fields assigned once by the constructor. There are
 * texts for the definition, info and update time, and a matches section whose ExpandingListView
 * sits beside a text for an empty list inside their own container. No binding method is
 * overridden, so nothing here writes to these views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

/**
 * A dataset definition's search result with its matches.
 */
public final class SearchResultItemBinding extends FlagsBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView searchResultDefinition;
    public final TextView searchResultInfo;
    public final TextView searchResultUpdated;
    public final ExpandingListView searchResultMatchesList;
    public final LinearLayout searchResultMatchesContainer;
    public final TextView searchResultMatchesListEmpty;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow layout order, which puts the updated text last at 6 even though it
        // is the third constructor argument.
        sViewsWithIds.put(R.id.search_result_definition, 1);
        sViewsWithIds.put(R.id.search_result_info, 2);
        sViewsWithIds.put(R.id.search_result_matches_container, 3);
        sViewsWithIds.put(R.id.search_result_matches_list, 4);
        sViewsWithIds.put(R.id.search_result_matches_list_empty, 5);
        sViewsWithIds.put(R.id.search_result_updated, 6);
    }

    public SearchResultItemBinding(DataBindingComponent bindingComponent, View root, TextView searchResultDefinition, TextView searchResultInfo, TextView searchResultUpdated, ExpandingListView searchResultMatchesList, LinearLayout searchResultMatchesContainer, TextView searchResultMatchesListEmpty) {
        // Passes 0 as the third argument to FlagsBinding, as the other item bindings in this
        // package do.
        super(bindingComponent, root, 0);
        this.searchResultDefinition = searchResultDefinition;
        this.searchResultInfo = searchResultInfo;
        this.searchResultUpdated = searchResultUpdated;
        this.searchResultMatchesList = searchResultMatchesList;
        this.searchResultMatchesContainer = searchResultMatchesContainer;
        this.searchResultMatchesListEmpty = searchResultMatchesListEmpty;
    }

}
