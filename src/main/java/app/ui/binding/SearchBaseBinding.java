/*
 * Stores eight final references and passes zero observed fields, so this class never rebinds
 * anything itself. searchUntil is kept as given. It is not linked as an included binding, so
 * nothing here forwards invalidation or execution to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.form.UntilTimestampBinding;

/**
 * Base for the search screen: query input, run button, result list, empty-result label and
 * progress indicator, plus a UntilTimestampBinding passed in by the caller.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout container;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputText;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final CircularProgressIndicator progressIndicator;
    public final UntilTimestampBinding searchUntil;

    public SearchBaseBinding(final DataBindingComponent bindingComponent, final View root, final Button actionButton, final LinearLayout container, final TextInputLayout inputLayout, final TextInputEditText inputText, final RecyclerView recyclerView, final TextView emptyText, final CircularProgressIndicator progressIndicator, final UntilTimestampBinding searchUntil) {
        // Zero local fields: none of the stored views, and not searchUntil, is observed.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressIndicator = progressIndicator;
        this.searchUntil = searchUntil;
    }
}
