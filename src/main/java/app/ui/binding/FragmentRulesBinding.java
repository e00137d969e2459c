package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The rules page of one dataset definition (fragment_definition_rules). It binds only its root.
 */
public final class FragmentRulesBinding extends ViewDataBinding {
    public long dirtyFlags;

    public FragmentRulesBinding(View root) {
        super(null, root, 0);
        this.dirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
