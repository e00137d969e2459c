/*
 * Abstract base binding that stores the views of one metadata entry: a details container, thirteen
 * DetailsRowBinding rows, name and parent labels, a state icon and three summary labels. It only
 * assigns its fields; subclasses supply the dirty-flag logic and the walk over the rows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MetadataEntryBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final LinearLayout detailsContainer;
    /**
     * Each row is itself a binding, so a subclass has to forward invalidation, pending checks and
     * execution to it. All row fields are final and set once.
     */
    public final DetailsRowBinding detailsRow1;
    public final DetailsRowBinding detailsRow2;
    public final DetailsRowBinding detailsRow3;
    public final DetailsRowBinding detailsRow4;
    public final DetailsRowBinding detailsRow5;
    public final DetailsRowBinding detailsRow6;
    public final DetailsRowBinding detailsRow7;
    public final DetailsRowBinding detailsRow8;
    public final DetailsRowBinding detailsRow9;
    public final DetailsRowBinding detailsRow10;
    public final DetailsRowBinding detailsRow11;
    public final DetailsRowBinding detailsRow12;
    public final DetailsRowBinding detailsRow13;
    public final TextView name;
    public final TextView parent;
    public final ImageView stateIcon;
    public final TextView summaryChanged;
    public final TextView summarySize;
    public final TextView summaryUpdated;

    public MetadataEntryBaseBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout detailsContainer, final DetailsRowBinding detailsRow1, final DetailsRowBinding detailsRow2, final DetailsRowBinding detailsRow3, final DetailsRowBinding detailsRow4, final DetailsRowBinding detailsRow5, final DetailsRowBinding detailsRow6, final DetailsRowBinding detailsRow7, final DetailsRowBinding detailsRow8, final DetailsRowBinding detailsRow9, final DetailsRowBinding detailsRow10, final DetailsRowBinding detailsRow11, final DetailsRowBinding detailsRow12, final DetailsRowBinding detailsRow13, final TextView name, final TextView parent, final ImageView stateIcon, final TextView summaryChanged, final TextView summarySize, final TextView summaryUpdated) {
        // Passes 13 as the local field count to ViewDataBinding, the same as the number of
        // detailsRow fields.
        super(bindingComponent, root, 13);
        // Arguments are stored as given, with no null checks, so a subclass that dereferences the
        // rows needs all thirteen to be non-null.
        this.detailsContainer = detailsContainer;
        this.detailsRow1 = detailsRow1;
        this.detailsRow2 = detailsRow2;
        this.detailsRow3 = detailsRow3;
        this.detailsRow4 = detailsRow4;
        this.detailsRow5 = detailsRow5;
        this.detailsRow6 = detailsRow6;
        this.detailsRow7 = detailsRow7;
        this.detailsRow8 = detailsRow8;
        this.detailsRow9 = detailsRow9;
        this.detailsRow10 = detailsRow10;
        this.detailsRow11 = detailsRow11;
        this.detailsRow12 = detailsRow12;
        this.detailsRow13 = detailsRow13;
        this.name = name;
        this.parent = parent;
        this.stateIcon = stateIcon;
        this.summaryChanged = summaryChanged;
        this.summarySize = summarySize;
        this.summaryUpdated = summaryUpdated;
    }
}
