/*
 * Abstract binding base that declares the views a concrete layout binding passes in through its
 * constructor: a button, a scroll view, a progress indicator, a text input layout and the included
 * retention input bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a form with one or two retention inputs. Only removedVersionsRetention may be null, so
 * callers must check it before use.
 */
public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
	@NonNull public final Button button;
	@NonNull public final ScrollView scrollView;
	@NonNull public final CircularProgressIndicator progressIndicator;
	@NonNull public final RetentionInputBaseBinding existingVersionsRetention;
	@NonNull public final TextInputLayout inputLayout;
	@Nullable public final RetentionInputBaseBinding removedVersionsRetention;
	
	public FormBinding (androidx.databinding.DataBindingComponent bindingComponent, View root
		, Button button
		, ScrollView scrollView
		, CircularProgressIndicator progressIndicator
		, RetentionInputBaseBinding existingVersionsRetention
		, TextInputLayout inputLayout
		, RetentionInputBaseBinding removedVersionsRetention
	) {
		// Passes a local field count of 2 to ViewDataBinding before storing the views. The fields
		// are final, so each view is fixed for the life of the binding.
		super(bindingComponent, root, 2);
		this.button = button;
		this.scrollView = scrollView;
		this.progressIndicator = progressIndicator;
		this.existingVersionsRetention = existingVersionsRetention;
		this.inputLayout = inputLayout;
		this.removedVersionsRetention = removedVersionsRetention;
	}
}
