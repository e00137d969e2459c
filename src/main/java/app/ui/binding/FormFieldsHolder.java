/*
 * Plain holder for a form's three text inputs, its action button and its progress indicator; it
 * contains no binding logic. Two constructors take the same kinds of arguments in different
 * orders, and Java picks one by the sequence of argument types at the call site.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldsHolder {
    public final TextInputLayout firstInput;
    public final TextInputLayout secondInput;
    public final TextInputLayout thirdInput;
    public final Button actionButton;
    public final CircularProgressIndicator progressIndicator;

    /**
     * The actionButton field is set from the second Button argument, actionButton2.
     */
    public FormFieldsHolder(final ConstraintLayout constraintLayout, final TextInputLayout firstInput, final Button actionButton, final TextInputLayout secondInput, final TextInputLayout thirdInput, final Button actionButton2, final CircularProgressIndicator progressIndicator) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.actionButton = actionButton2;
        this.progressIndicator = progressIndicator;
    }

    /**
     * This overload is told apart from the first by argument order: two Buttons directly follow
     * the ConstraintLayout. Here too, actionButton2 becomes the actionButton field.
     */
    public FormFieldsHolder(final ConstraintLayout constraintLayout, final Button actionButton, final Button actionButton2, final TextInputLayout firstInput, final TextInputLayout secondInput, final CircularProgressIndicator progressIndicator, final TextInputLayout thirdInput) {
        this.actionButton = actionButton2;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.progressIndicator = progressIndicator;
        this.thirdInput = thirdInput;
    }
}
