/*
 * Binds the landscape search screen through SearchBaseBinding, passing the action button,
 * container, query input, result list, empty text, progress indicator and included until-timestamp
 * form to the parent. Its own state is one pending-work flag. invalidateAll sets the flag to 1 and
 * requests a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings clears
 * it without setting any view.
 */
package bindings;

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

import app.ui.binding.SearchBaseBinding;
import app.ui.form.UntilTimestampBinding;
import stasis.client.android.R;

/**
 * Landscape search screen: the same views as the portrait one.
 */
public final class SearchLandBinding extends SearchBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2, so no id here takes slot 1. The until-timestamp form is slot 2 and the
        // query text input is slot 4.
        sViewsWithIds.put(R.id.search_until, 2);
        sViewsWithIds.put(R.id.search_query, 3);
        sViewsWithIds.put(R.id.search_query_text_input, 4);
        sViewsWithIds.put(R.id.run_search, 5);
        sViewsWithIds.put(R.id.search_result_in_progress, 6);
        sViewsWithIds.put(R.id.search_result, 7);
        sViewsWithIds.put(R.id.search_result_empty, 8);
    }

    public SearchLandBinding(DataBindingComponent bindingComponent, View root, Button actionButton, LinearLayout container,
            TextInputLayout inputLayout, TextInputEditText inputText, RecyclerView recyclerView, TextView emptyText,
            CircularProgressIndicator progressIndicator, UntilTimestampBinding searchUntil) {
        // The arguments are forwarded in the order they arrive, so the parent's parameter order
        // decides which view ends up in which field.
        super(bindingComponent, root, actionButton, container, inputLayout, inputText, recyclerView, emptyText,
                progressIndicator, searchUntil);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
