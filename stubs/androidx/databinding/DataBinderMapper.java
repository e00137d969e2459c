// Stands in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): maps a
// layout id and its inflated root (or roots) to a binding. getDataBinder leaves out the real one's
// DataBindingComponent argument: this app binds no adapters through a component.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
