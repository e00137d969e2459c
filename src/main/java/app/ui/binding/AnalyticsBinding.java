/*
 * Binds the analytics screen's views to fixed references; no data values are bound. A static table
 * maps 29 view ids to slots 1 to 29 of the array that mapBindings fills from the root view. Slot 0
 * is the root, and the private constructor casts the slots into the base class fields. The only
 * state is mDirtyFlags: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero, all under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

public final class AnalyticsBinding extends AnalyticsBaseBinding {
    /**
     * Maps each layout id to its slot index. The numbers must stay in step with the casts in the
     * private constructor; for example, analytics_copy_button goes to slot 28, which is passed on
     * as a FloatingActionButton.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means no pass is pending. The constructor sets it to -1, and the invalidateAll call at
     * its end replaces that with 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        AnalyticsBinding.sViewsWithIds.put(R.id.show_analytics_title, 1);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_container, 2);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_in_progress, 3);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_error, 4);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_content, 5);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_info, 6);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_created, 7);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_updated, 8);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime, 9);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_app_name, 10);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_app_version, 11);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_app_build_time, 12);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_jre_version, 13);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_jre_vendor, 14);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_os_name, 15);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_os_version, 16);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_runtime_os_arch, 17);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_events, 18);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_events_title, 19);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_events_container, 20);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_events_list_empty, 21);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_events_list, 22);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_failures, 23);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_failures_title, 24);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_failures_container, 25);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_failures_list_empty, 26);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_failures_list, 27);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_copy_button, 28);
        AnalyticsBinding.sViewsWithIds.put(R.id.analytics_send_button, 29);
    }

    /**
     * Clears the flag and does nothing else, because no view in this layout takes a bound value.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it,
     * so a read cannot interleave with a write.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag before requestRebind, so hasPendingBindings already returns true once the pass
     * is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Walks the view tree once with no included layouts. The 30 slots are slot 0 for the root plus
     * the 29 ids in sViewsWithIds.
     */
    public AnalyticsBinding(final View root) {
        this(root, mapBindings(root, 30, null, AnalyticsBinding.sViewsWithIds));
    }

    // The bound views are resolved once and shared by the base class and the tag setup below.
    private AnalyticsBinding(final View root, final Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 5 comes
        // first and slot 28 second. A wrong slot here throws ClassCastException at runtime or
        // binds the wrong view.
        super(null, root, (LinearLayout) bindings[5], (FloatingActionButton) bindings[28], (TextView) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[20], (ExpandingListView) bindings[22], (TextView) bindings[21], (TextView) bindings[19], (LinearLayout) bindings[25], (ExpandingListView) bindings[27], (TextView) bindings[26], (TextView) bindings[24], (CircularProgressIndicator) bindings[3], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[16], (FloatingActionButton) bindings[29], (TextView) bindings[8]);
        // Sets every bit; the invalidateAll call below overwrites this with 1.
        this.mDirtyFlags = -1L;
        final ScrollView analyticsContainer = (ScrollView) bindings[2];
        final LinearLayout eventsSection = (LinearLayout) bindings[18];
        final LinearLayout failuresSection = (LinearLayout) bindings[23];
        final LinearLayout runtimeSection = (LinearLayout) bindings[9];
        final TextView title = (TextView) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        this.setRootTag(root);
        // Leaves a pass pending, so the first scheduled rebind runs executeBindings.
        this.invalidateAll();
    }
}
