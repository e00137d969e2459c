/*
 * Binds the landscape user details screen with the same fields, constructor and six included
 * limits rows as the portrait binding. rows() drives the same fan-out: executing runs the parent
 * and then each row, the pending check asks the rows first, and invalidation marks the rows before
 * the parent. The difference lies in the slot tables, which also list three grouping containers
 * that have no fields.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.LimitsRowBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import stasis.client.android.R;

/**
 * Landscape user details with six included limits rows.
 */
public final class UserDetailsLandBinding extends FlagsBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View userContainer;
    public final TextView userLimitsNone;
    public final TextView userInfo;
    public final LinearLayout contentLayout;
    public final LimitsRowBinding firstLimitsRow;
    public final LimitsRowBinding secondLimitsRow;
    public final LimitsRowBinding thirdLimitsRow;
    public final LimitsRowBinding fourthLimitsRow;
    public final LimitsRowBinding fifthLimitsRow;
    public final LimitsRowBinding sixthLimitsRow;
    public final TextView userName;
    public final CircularProgressIndicator userLoadingInProgress;
    public final ChipGroup userPermissions;
    public final TextView userUpdated;

    static {
        // There are eighteen slots, 0 to 17. Slot 1 holds the includes, 2 to 7 are the six rows,
        // and 8 to 17 are ten id-mapped views. The extra containers push user_info from 10 in
        // portrait to 11 here, and user_updated from 14 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row"}, new int[] {2, 3, 4, 5, 6, 7}, new int[] {R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_loading_in_progress, 8);
        sViewsWithIds.put(R.id.user_container, 9);
        // The containers at slots 10, 12 and 15 get no fields, which keeps the constructor's
        // parameters identical to the portrait one.
        sViewsWithIds.put(R.id.user_id_and_name_container, 10);
        sViewsWithIds.put(R.id.user_info, 11);
        sViewsWithIds.put(R.id.user_limits_and_permissions_container, 12);
        sViewsWithIds.put(R.id.user_name, 13);
        sViewsWithIds.put(R.id.user_permissions, 14);
        sViewsWithIds.put(R.id.user_timestamps_container, 15);
        sViewsWithIds.put(R.id.user_limits_none, 16);
        sViewsWithIds.put(R.id.user_updated, 17);
    }

    public UserDetailsLandBinding(DataBindingComponent bindingComponent, View root, View userContainer, TextView userLimitsNone, TextView userInfo, LinearLayout contentLayout, LimitsRowBinding firstLimitsRow, LimitsRowBinding secondLimitsRow, LimitsRowBinding thirdLimitsRow, LimitsRowBinding fourthLimitsRow, LimitsRowBinding fifthLimitsRow, LimitsRowBinding sixthLimitsRow, TextView userName, CircularProgressIndicator userLoadingInProgress, ChipGroup userPermissions, TextView userUpdated) {
        // Passes 6 to FlagsBinding, as in portrait, matching the six included rows.
        super(bindingComponent, root, 6);
        this.userContainer = userContainer;
        this.userLimitsNone = userLimitsNone;
        this.userInfo = userInfo;
        this.contentLayout = contentLayout;
        this.firstLimitsRow = firstLimitsRow;
        this.secondLimitsRow = secondLimitsRow;
        this.thirdLimitsRow = thirdLimitsRow;
        this.fourthLimitsRow = fourthLimitsRow;
        this.fifthLimitsRow = fifthLimitsRow;
        this.sixthLimitsRow = sixthLimitsRow;
        this.userName = userName;
        this.userLoadingInProgress = userLoadingInProgress;
        this.userPermissions = userPermissions;
        this.userUpdated = userUpdated;
    }

    /**
     * Builds a new array on each call with the rows in first-to-sixth order. A null row field
     * would make each loop below throw.
     */
    private androidx.databinding.ViewDataBinding[] rows() {
        return new androidx.databinding.ViewDataBinding[] {firstLimitsRow, secondLimitsRow, thirdLimitsRow, fourthLimitsRow, fifthLimitsRow, sixthLimitsRow};
    }

    @Override
    protected void executeBindings() {
        // The parent's bindings run before the rows', so the six rows are updated last.
        super.executeBindings();
        for (androidx.databinding.ViewDataBinding row : rows()) {
            row.executeBindingsInternal();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stops at the first row with pending work. For example, if only the second row is
        // pending, it returns true after two checks and the parent is never asked.
        for (androidx.databinding.ViewDataBinding row : rows()) {
            if (row.hasPendingBindings()) {
                return true;
            }
        }
        return super.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        for (androidx.databinding.ViewDataBinding row : rows()) {
            row.invalidateAll();
        }
        // Marks all six rows first and the parent last.
        super.invalidateAll();
    }
}
