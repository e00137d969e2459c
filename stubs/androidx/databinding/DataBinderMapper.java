// Stands in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): maps a
// layout id and its inflated root to a binding. b and c are the names the app's mapper overrides
// for getDataBinder with one root or several.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
