package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextViewBinding extends x0.e_2 {

    public static final int NONE;

    public final TextView firstText;

    public final TextView secondText;

    static {
        NONE = 0;
    }

    public TwoTextViewBinding(x0.b_2 bindingComponent,
                              View root,
                              TextView firstText,
                              TextView secondText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
