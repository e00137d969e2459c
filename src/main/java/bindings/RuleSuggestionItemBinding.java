package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.ContainerBinding;
import stasis.client.android.R;

/**
 * A suggested rule.
 */
public final class RuleSuggestionItemBinding extends ContainerBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rule_suggestion_icon, 1);
        viewsWithIds.put(R.id.rule_suggestion_directory, 2);
        viewsWithIds.put(R.id.rule_suggestion_pattern, 3);
    }

    public RuleSuggestionItemBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
