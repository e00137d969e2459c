package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class SingleLayoutBinding extends x0.e_2 {

    public final LinearLayout contentLayout;

    public SingleLayoutBinding(x0.b_2 bindingComponent,
                               View root,
                               LinearLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
    }
}
