/*
 * Holds typed references to the views of the analytics screen, so code can reach each one without
 * a lookup by id. The views form a content area with created and updated times and an info text,
 * an error text, a progress indicator, copy and send buttons, two expandable lists with their own
 * containers, titles and empty-state texts, and a block of runtime details. The constructor hands
 * the binding component and root to ViewDataBinding, then stores each view in a final field, so
 * the references cannot change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client_android.activities.views.ExpandingListView;

/**
 * Analytics dialog views. Parameters come in the order of their view ids.
 */
public abstract class AnalyticsBaseBinding extends ViewDataBinding {
    public final LinearLayout analyticsContent;
    public final FloatingActionButton analyticsCopyButton;
    public final TextView analyticsCreated;
    public final TextView analyticsError;
    /**
     * Events container, list, empty-state text and title form one group; the four failures fields
     * below mirror it for the failures list.
     */
    public final LinearLayout analyticsEventsContainer;
    /**
     * An ExpandingListView from the app's views package, not a framework list view.
     */
    public final ExpandingListView analyticsEventsList;
    public final TextView analyticsEventsListEmpty;
    public final TextView analyticsEventsTitle;
    public final LinearLayout analyticsFailuresContainer;
    public final ExpandingListView analyticsFailuresList;
    public final TextView analyticsFailuresListEmpty;
    public final TextView analyticsFailuresTitle;
    /**
     * A circular progress indicator from the Material components library.
     */
    public final CircularProgressIndicator analyticsInProgress;
    public final TextView analyticsInfo;
    /**
     * Each of the eight analyticsRuntime fields shows one runtime detail: the app's build time,
     * name and version, the JRE vendor and version, and the OS architecture, name and version.
     */
    public final TextView analyticsRuntimeAppBuildTime;
    public final TextView analyticsRuntimeAppName;
    public final TextView analyticsRuntimeAppVersion;
    public final TextView analyticsRuntimeJreVendor;
    public final TextView analyticsRuntimeJreVersion;
    public final TextView analyticsRuntimeOsArch;
    public final TextView analyticsRuntimeOsName;
    public final TextView analyticsRuntimeOsVersion;
    public final FloatingActionButton analyticsSendButton;
    public final TextView analyticsUpdated;

    public AnalyticsBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout analyticsContent,
            FloatingActionButton analyticsCopyButton, TextView analyticsCreated, TextView analyticsError,
            LinearLayout analyticsEventsContainer, ExpandingListView analyticsEventsList,
            TextView analyticsEventsListEmpty, TextView analyticsEventsTitle, LinearLayout analyticsFailuresContainer,
            ExpandingListView analyticsFailuresList, TextView analyticsFailuresListEmpty,
            TextView analyticsFailuresTitle, CircularProgressIndicator analyticsInProgress, TextView analyticsInfo,
            TextView analyticsRuntimeAppBuildTime, TextView analyticsRuntimeAppName,
            TextView analyticsRuntimeAppVersion, TextView analyticsRuntimeJreVendor,
            TextView analyticsRuntimeJreVersion, TextView analyticsRuntimeOsArch, TextView analyticsRuntimeOsName,
            TextView analyticsRuntimeOsVersion, FloatingActionButton analyticsSendButton, TextView analyticsUpdated) {
        // 0 is the count of observable local fields given to ViewDataBinding, so this binding
        // tracks none of them.
        super(bindingComponent, root, 0);
        // The assignments copy the arguments as given, with no null checks, so a null view passed
        // in stays null in its field.
        this.analyticsContent = analyticsContent;
        this.analyticsCopyButton = analyticsCopyButton;
        this.analyticsCreated = analyticsCreated;
        this.analyticsError = analyticsError;
        this.analyticsEventsContainer = analyticsEventsContainer;
        this.analyticsEventsList = analyticsEventsList;
        this.analyticsEventsListEmpty = analyticsEventsListEmpty;
        this.analyticsEventsTitle = analyticsEventsTitle;
        this.analyticsFailuresContainer = analyticsFailuresContainer;
        this.analyticsFailuresList = analyticsFailuresList;
        this.analyticsFailuresListEmpty = analyticsFailuresListEmpty;
        this.analyticsFailuresTitle = analyticsFailuresTitle;
        this.analyticsInProgress = analyticsInProgress;
        this.analyticsInfo = analyticsInfo;
        this.analyticsRuntimeAppBuildTime = analyticsRuntimeAppBuildTime;
        this.analyticsRuntimeAppName = analyticsRuntimeAppName;
        this.analyticsRuntimeAppVersion = analyticsRuntimeAppVersion;
        this.analyticsRuntimeJreVendor = analyticsRuntimeJreVendor;
        this.analyticsRuntimeJreVersion = analyticsRuntimeJreVersion;
        this.analyticsRuntimeOsArch = analyticsRuntimeOsArch;
        this.analyticsRuntimeOsName = analyticsRuntimeOsName;
        this.analyticsRuntimeOsVersion = analyticsRuntimeOsVersion;
        this.analyticsSendButton = analyticsSendButton;
        this.analyticsUpdated = analyticsUpdated;
    }
}
