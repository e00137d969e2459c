/*
 * Updates views from LiveData values, with kind choosing one of three handlers in onChanged. Kind
 * 0 turns a list of dataset definitions into the start-backup button's visibility and click
 * action. Kind 1 turns an entry's metadata into the last-backup title, info text and view
 * visibility. Any other kind stores a search result in the view model and switches between the
 * result list and an empty-result message. Each handler casts the three Object fields to its own
 * types, so the constructor's arguments must match the kind it is given.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.ui.binding.HomeBindingBase;
import app.ui.binding.SearchBaseBinding;
import common.PlaceholderSpan;
import common.TextFormatter;
import common.TimestampFormatter;
import backup.DatasetBackupAction;
import viewmodels.SearchViewModel;
import app.search.SearchResult;
import app.metadata.DatasetMetadata;
import stasis.client.android.R;
import stasis.client_android.activities.fragments.HomeFragment;
import stasis.client_android.activities.fragments.search.SearchFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;

public final class BackupStateObserver implements Observer<Object> {
    /**
     * Selects the handler in onChanged: 0 and 1 pick the two HomeFragment handlers, and every
     * other value picks the search handler.
     */
    public final int kind;
    /**
     * For kinds 0 and 1, owner is a HomeFragment and target a HomeBindingBase, and payload is a
     * DatasetBackupAction for kind 0 or a DatasetEntry for kind 1. Every other kind expects a
     * SearchViewModel, a SearchFragment and the query String.
     */
    public final Object owner;
    public final Object target;
    public final Object payload;

    /**
     * Arguments arrive as owner, target, payload and then kind, not in field order.
     */
    public BackupStateObserver(final Object o, final Object o2, final Object o3, final int kind) {
        this.kind = kind;
        this.owner = o;
        this.target = o2;
        this.payload = o3;
    }

    /**
     * Each handler casts its fields and value before touching any view, so a mismatched type fails
     * with ClassCastException and leaves every view unchanged.
     */
    @Override
    public final void onChanged(final Object value) {
        switch (kind) {
            case 0: {
                final HomeFragment homeFragment = (HomeFragment) owner;
                final View startBackup = ((HomeBindingBase) target).startBackup;
                final DatasetBackupAction datasetBackupAction = (DatasetBackupAction) payload;
                // value must be a List of DatasetDefinition, and an empty list leaves
                // datasetDefinition null.
                final Iterator<?> iterator = ((List<?>) value).iterator();
                // pick the definition with the earliest creation time
                DatasetDefinition datasetDefinition;
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Worked example: creation times T3, T1, T2 keep T3, then replace it with T1,
                    // then keep T1, so the T1 definition wins. The strict > 0 keeps the first of
                    // several equal earliest times, and a one-element list skips the loop
                    // entirely.
                    if (iterator.hasNext()) {
                        Instant created = ((DatasetDefinition) next).getCreated();
                        do {
                            final Object candidate = iterator.next();
                            final Instant candidateCreated = ((DatasetDefinition) candidate).getCreated();
                            if (created.compareTo(candidateCreated) > 0) {
                                next = candidate;
                                created = candidateCreated;
                            }
                        } while (iterator.hasNext());
                    }
                    datasetDefinition = (DatasetDefinition) next;
                }
                else {
                    datasetDefinition = null;
                }
                // An empty list hides the start button.
                int visibility;
                if (datasetDefinition != null) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                startBackup.setVisibility(visibility);
                // The click listener is set only when a definition exists, so for an empty list
                // the hidden button keeps whatever listener it had before.
                if (datasetDefinition != null) {
                    startBackup.setOnClickListener(new ActionClickListener(homeFragment, datasetBackupAction, datasetDefinition, 1));
                }
                return;
            }
            case 1: {
                final HomeFragment homeFragment = (HomeFragment) owner;
                final PlaceholderSpan[] infoSpans = new PlaceholderSpan[3];
                final PlaceholderSpan[] titleSpans = new PlaceholderSpan[3];
                final HomeBindingBase viewBinding = (HomeBindingBase) target;
                final DatasetEntry datasetEntry = (DatasetEntry) payload;
                final DatasetMetadata datasetMetadata = (DatasetMetadata) value;
                final Context context = viewBinding.root.getContext();
                final Instant created = datasetEntry.getCreated();
                // The formatted pair's first string fills %1$s and its second fills %2$s of the
                // title, both in bold.
                final Pair<String, String> format = TimestampFormatter.format(created, context);
                final String date = format.getFirst();
                final String time = format.getSecond();
                final TextView titleText = viewBinding.titleText;
                final String title = context.getString(R.string.dataset_entry_field_content_title);
                // Placeholders must match the %1$s to %3$s markers in the string resource.
                titleSpans[0] = new PlaceholderSpan("%1$s", date, new StyleSpan(Typeface.BOLD));
                titleSpans[1] = new PlaceholderSpan("%2$s", time, new StyleSpan(Typeface.BOLD));
                titleSpans[2] = new PlaceholderSpan("%3$s", TextFormatter.shortenId(datasetEntry.getId()), new StyleSpan(Typeface.ITALIC));
                titleText.setText(TextFormatter.applySpans(title, titleSpans));
                final TextView infoText = viewBinding.infoText;
                final String info = context.getString(R.string.dataset_entry_field_content_info_successful);
                // The first info field is the number of items in the entry's data collection; for
                // example, 12 items show as "12".
                final String entries = String.valueOf(datasetEntry.getData().size());
                infoSpans[0] = new PlaceholderSpan("%1$s", entries, new StyleSpan(Typeface.BOLD));
                final int existing = datasetMetadata.contentChanged.size();
                // The versions field sums the sizes of metadataChanged and contentChanged, so 3
                // metadata changes and 2 content changes show "5".
                final String versions = String.valueOf(datasetMetadata.metadataChanged.size() + existing);
                infoSpans[1] = new PlaceholderSpan("%2$s", versions, new StyleSpan(Typeface.BOLD));
                // size holds a boxed number, which is read as a long and then formatted for this
                // context.
                final String size = TextFormatter.formatSize(((Number) datasetMetadata.size.getValue()).longValue(), context);
                infoSpans[2] = new PlaceholderSpan("%3$s", size, new StyleSpan(Typeface.BOLD));
                infoText.setText(TextFormatter.applySpans(info, infoSpans));
                final View lastBackupContainer = viewBinding.lastBackupContainer;
                // Tapping the last-backup container runs an EntryClickListener of kind 0 for this
                // entry.
                lastBackupContainer.setOnClickListener(new EntryClickListener(homeFragment, 0, datasetEntry));
                // A finished entry hides the in-progress and no-data views and shows the last backup
                // container.
                final View lastBackupInProgress = viewBinding.lastBackupInProgress;
                lastBackupInProgress.setVisibility(View.GONE);
                final View lastBackupNoData = viewBinding.lastBackupNoData;
                lastBackupNoData.setVisibility(View.GONE);
                lastBackupContainer.setVisibility(View.VISIBLE);
                final SwipeRefreshLayout swipeRefresh = viewBinding.swipeRefresh;
                // The binding's swipeRefresh may be null, and when it is present its refresh
                // indicator is stopped once the entry is shown.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                return;
            }
            default: {
                final SearchViewModel searchViewModel = (SearchViewModel) owner;
                final SearchFragment searchFragment = (SearchFragment) target;
                final String query = (String) payload;
                final SearchResult result = (SearchResult) value;
                // The result is handed to the view model before any view changes, whether or not
                // it holds anything.
                searchViewModel.updateResult(result);
                final Map<?, ?> results = result.results;
                final Iterator<? extends Map.Entry<?, ?>> resultIterator = results.entrySet().iterator();
                // The list is shown if any map value is non-null, and the loop returns at the
                // first such value. For example, {a: null, b: list} shows the list, while an empty
                // map or one with only null values falls through to the empty message below.
                while (resultIterator.hasNext()) {
                    if (resultIterator.next().getValue() != null) {
                        searchFragment.binding.progressIndicator.setVisibility(View.GONE);
                        searchFragment.binding.emptyText.setVisibility(View.GONE);
                        searchFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        // Clearing emptyText drops any earlier empty-result message, which would
                        // otherwise stay in the hidden view.
                        searchFragment.binding.emptyText.setText((CharSequence) null);
                        return;
                    }
                }
                searchFragment.binding.progressIndicator.setVisibility(View.GONE);
                searchFragment.binding.emptyText.setVisibility(View.VISIBLE);
                searchFragment.binding.recyclerView.setVisibility(View.GONE);
                final SearchBaseBinding binding = searchFragment.binding;
                final TextView emptyText = binding.emptyText;
                final String emptyMessage = searchFragment.getString(R.string.search_result_empty);
                // The search query is inserted in bold into the empty-result message.
                emptyText.setText(TextFormatter.applySpans(emptyMessage, new PlaceholderSpan[] { new PlaceholderSpan("%1$s", query, new StyleSpan(Typeface.BOLD)) }));
                return;
            }
        }
    }
}
