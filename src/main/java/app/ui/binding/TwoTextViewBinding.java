package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextViewBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final TextView firstText;

    public final TextView secondText;

    static {
        NONE = 0;
    }

    public TwoTextViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              TextView firstText,
                              TextView secondText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
