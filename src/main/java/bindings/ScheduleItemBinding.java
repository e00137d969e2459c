/*
 * Gives callers direct references to a schedule card's views, each set once in the constructor.
 * These are a header of state icon and texts, an assign button, and an assignments section whose
 * RecyclerView sits next to a text for the empty case inside their own container. No binding
 * method is overridden, so nothing here writes to these views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import stasis.client.android.R;

/**
 * A schedule with its assignments.
 */
public final class ScheduleItemBinding extends FlagsBinding {
    public static final SparseIntArray sViewsWithIds;
    public final MaterialButton scheduleAssignButton;
    public final TextView scheduleDetails;
    public final LinearLayout scheduleAssignmentsContainer;
    public final RecyclerView scheduleAssignmentsList;
    public final TextView scheduleAssignmentsListEmpty;
    public final LinearLayout container;
    public final TextView scheduleInfo;
    public final TextView scheduleInterval;
    public final ImageView scheduleStateIcon;
    public final TextView scheduleNextInvocation;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 9 in layout order, from the state icon down to the empty-list text. The
        // outer container field has no slot in this map.
        sViewsWithIds.put(R.id.schedule_state_icon, 1);
        sViewsWithIds.put(R.id.schedule_info, 2);
        sViewsWithIds.put(R.id.schedule_details, 3);
        sViewsWithIds.put(R.id.schedule_next_invocation, 4);
        sViewsWithIds.put(R.id.schedule_interval, 5);
        sViewsWithIds.put(R.id.schedule_assign_button, 6);
        sViewsWithIds.put(R.id.schedule_assignments_container, 7);
        sViewsWithIds.put(R.id.schedule_assignments_list, 8);
        sViewsWithIds.put(R.id.schedule_assignments_list_empty, 9);
    }

    /**
     * The ten views arrive in an order unlike the slot order: the assign button comes first and
     * the state icon ninth. Callers must therefore pass them by position exactly as declared.
     */
    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root, MaterialButton scheduleAssignButton, TextView scheduleDetails, LinearLayout scheduleAssignmentsContainer, RecyclerView scheduleAssignmentsList, TextView scheduleAssignmentsListEmpty, LinearLayout container, TextView scheduleInfo, TextView scheduleInterval, ImageView scheduleStateIcon, TextView scheduleNextInvocation) {
        // Passes 0 as the third argument to FlagsBinding, as the other item bindings in this
        // package do.
        super(bindingComponent, root, 0);
        this.scheduleAssignButton = scheduleAssignButton;
        this.scheduleDetails = scheduleDetails;
        this.scheduleAssignmentsContainer = scheduleAssignmentsContainer;
        this.scheduleAssignmentsList = scheduleAssignmentsList;
        this.scheduleAssignmentsListEmpty = scheduleAssignmentsListEmpty;
        this.container = container;
        this.scheduleInfo = scheduleInfo;
        this.scheduleInterval = scheduleInterval;
        this.scheduleStateIcon = scheduleStateIcon;
        this.scheduleNextInvocation = scheduleNextInvocation;
    }

}
