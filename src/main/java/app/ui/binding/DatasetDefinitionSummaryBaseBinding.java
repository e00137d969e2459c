/*
 * Holds the seven views of a dataset definition summary row for layout subclasses to supply. The
 * constructor stores its arguments and looks nothing up. The landscape subclass maps seven ids,
 * but its guideline at slot 5 has no field here, and container has no id entry there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A dataset definition's summary in a list. Parameters come in the order of their view ids.
 */
public abstract class DatasetDefinitionSummaryBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView copies;
    public final TextView created;
    public final TextView existingVersions;
    public final TextView info;
    public final TextView removedVersions;
    public final TextView updated;

    public DatasetDefinitionSummaryBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
            TextView copies, TextView created, TextView existingVersions, TextView info, TextView removedVersions,
            TextView updated) {
        // 0 declares no observed local fields to ViewDataBinding, so the subclasses keep their own
        // dirty flags.
        super(bindingComponent, root, 0);
        this.container = container;
        this.copies = copies;
        this.created = created;
        this.existingVersions = existingVersions;
        this.info = info;
        this.removedVersions = removedVersions;
        this.updated = updated;
    }
}
