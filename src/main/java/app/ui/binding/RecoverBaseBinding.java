/*
 * Holds the recovery screen's views as final fields, which a subclass fills in one constructor
 * call; the class has no binding logic of its own. RecoverBinding maps the views from its root and
 * passes them here, wrapping the until-timestamp view in UntilTimestampBinding first. The base
 * constructor is told there are no observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.form.UntilTimestampBinding;

/**
 * Base for the recovery screen. It holds the dropdowns, path query, source-type toggle and its
 * three buttons, the options containers, the run button, and a UntilTimestampBinding for the until
 * timestamp.
 */
public abstract class RecoverBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Text input wrapper around the definition dropdown; RecoverBinding takes the two from
     * separate slots, 4 and 5.
     */
    public final TextInputLayout definitionLayout;

    public final AutoCompleteTextView definitionDropdown;

    /**
     * The entry input wrapper and its dropdown come from slots 12 and 13.
     */
    public final TextInputLayout entryLayout;

    public final AutoCompleteTextView entryDropdown;

    public final TextInputLayout pathQueryLayout;

    public final TextInputEditText pathQueryEdit;

    public final LinearLayout recoverFromEntry;

    public final LinearLayout recoverControls;

    /**
     * Null when the layout has no until-timestamp view, because RecoverBinding passes null for an
     * absent slot 2; check it before use.
     */
    public final UntilTimestampBinding untilTimestampHelper;

    public final TextView moreOptionsButton;

    public final LinearLayout recoveryOptions;

    public final LinearLayout moreOptionsContainer;

    public final MaterialButtonToggleGroup sourceTypeToggle;

    public final MaterialButton entryButton;

    public final MaterialButton latestButton;

    public final MaterialButton untilButton;

    public final Button runButton;

    /**
     * Parameter order differs from field order: moreOptionsContainer comes before recoveryOptions.
     * Both are LinearLayouts, as are recoverFromEntry and recoverControls, so a swapped argument
     * compiles and only shows up as the wrong view at runtime.
     */
    public RecoverBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              TextInputLayout definitionLayout,
                              AutoCompleteTextView definitionDropdown,
                              TextInputLayout entryLayout,
                              AutoCompleteTextView entryDropdown,
                              TextInputLayout pathQueryLayout,
                              TextInputEditText pathQueryEdit,
                              LinearLayout recoverFromEntry,
                              LinearLayout recoverControls,
                              UntilTimestampBinding untilTimestampHelper,
                              TextView moreOptionsButton,
                              LinearLayout moreOptionsContainer,
                              LinearLayout recoveryOptions,
                              MaterialButtonToggleGroup sourceTypeToggle,
                              MaterialButton entryButton,
                              MaterialButton latestButton,
                              MaterialButton untilButton,
                              Button runButton) {
        // Passes 0 as the local field count, so no observable fields are registered with the base.
        super(bindingComponent, root, 0);
        this.definitionLayout = definitionLayout;
        this.definitionDropdown = definitionDropdown;
        this.entryLayout = entryLayout;
        this.entryDropdown = entryDropdown;
        this.pathQueryLayout = pathQueryLayout;
        this.pathQueryEdit = pathQueryEdit;
        this.recoverFromEntry = recoverFromEntry;
        this.recoverControls = recoverControls;
        this.untilTimestampHelper = untilTimestampHelper;
        this.moreOptionsButton = moreOptionsButton;
        this.moreOptionsContainer = moreOptionsContainer;
        this.recoveryOptions = recoveryOptions;
        this.sourceTypeToggle = sourceTypeToggle;
        this.entryButton = entryButton;
        this.latestButton = latestButton;
        this.untilButton = untilButton;
        this.runButton = runButton;
    }
}
