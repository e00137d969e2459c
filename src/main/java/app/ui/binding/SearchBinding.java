/*
 * Search screen binding whose views are handed in ready-made and passed straight to
 * SearchBaseBinding. Its slot table covers ids at slots 2 to 8. Its three overrides keep only
 * mDirtyFlags in step: invalidateAll sets it to 1 and schedules a pass, executeBindings clears it,
 * and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.form.UntilTimestampBinding;
import stasis.client.android.R;

/**
 * Search screen binding. It binds no expressions, so mDirtyFlags only records a requested pass.
 */
public final class SearchBinding extends SearchBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays at its default of 0 after construction, because the constructor neither sets it nor
     * calls invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry in this table; the numbering starts with search_until at slot 2.
        SearchBinding.sViewsWithIds.put(R.id.search_until, 2);
        SearchBinding.sViewsWithIds.put(R.id.search_query, 3);
        SearchBinding.sViewsWithIds.put(R.id.search_query_text_input, 4);
        SearchBinding.sViewsWithIds.put(R.id.run_search, 5);
        SearchBinding.sViewsWithIds.put(R.id.search_result_in_progress, 6);
        SearchBinding.sViewsWithIds.put(R.id.search_result, 7);
        SearchBinding.sViewsWithIds.put(R.id.search_result_empty, 8);
    }

    /**
     * Only clears the flag; searchUntil's own pending work is not run from here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Checks this binding's flag alone, so work pending in searchUntil is not reported.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public SearchBinding(final DataBindingComponent bindingComponent, final View root, final Button actionButton, final LinearLayout container, final TextInputLayout inputLayout, final TextInputEditText inputText, final RecyclerView recyclerView, final TextView emptyText, final CircularProgressIndicator progressIndicator, final UntilTimestampBinding searchUntil) {
        // No setRootTag call follows, so this constructor does not tag the root view with the
        // binding.
        super(bindingComponent, root, actionButton, container, inputLayout, inputText, recyclerView, emptyText, progressIndicator, searchUntil);
    }
}
