package app.ui;

import android.content.Context;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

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

/**
 * Each instance serves one of three screens, chosen by kind. The casts of owner, target, payload
 * and the observed value differ per kind, so the constructor arguments must match the kind they
 * are paired with.
 */
public final class BackupStateObserver implements Observer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object payload;

    public BackupStateObserver(final Object o, final Object o2, final Object o3, final int kind) {
        this.kind = kind;
        this.owner = o;
        this.target = o2;
        this.payload = o3;
    }

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object target = this.target;
        final Object owner = this.owner;
        // Kinds 0 and 1 update the home screen. Every other kind value falls through to the search
        // result branch.
        switch (kind) {
            case 0: {
                final HomeFragment homeFragment = (HomeFragment) owner;
                final View startBackup = ((HomeBindingBase) target).startBackup;
                final DatasetBackupAction datasetBackupAction = (DatasetBackupAction) payload;
                final Iterator<?> iterator = ((List<?>) o).iterator();
                // pick the definition with the earliest creation time
                DatasetDefinition datasetDefinition;
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    // A single-element list skips the comparison and keeps its only element.
                    if (iterator.hasNext()) {
                        Instant created = ((DatasetDefinition) next).getCreated();
                        do {
                            final Object candidate = iterator.next();
                            final Instant created2 = ((DatasetDefinition) candidate).getCreated();
                            // The comparison is strict, so on equal creation times the element
                            // that came first in the list is kept.
                            if (created.compareTo(created2) > 0) {
                                next = candidate;
                                created = created2;
                            }
                        } while (iterator.hasNext());
                    }
                    datasetDefinition = (DatasetDefinition) next;
                }
                else {
                    datasetDefinition = null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. An empty list hides the start button.
                int visibility;
                if (datasetDefinition != null) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                startBackup.setVisibility(visibility);
                // The listener is only set when a definition exists, so a hidden button keeps
                // whatever listener it had before.
                if (datasetDefinition != null) {
                    startBackup.setOnClickListener(new ActionClickListener(homeFragment, datasetBackupAction, datasetDefinition, 1));
                }
                return;
            }
            case 1: {
                final HomeFragment homeFragment2 = (HomeFragment) owner;
                final PlaceholderSpan[] array = new PlaceholderSpan[3];
                final PlaceholderSpan[] array2 = new PlaceholderSpan[3];
                final HomeBindingBase viewBinding = (HomeBindingBase) target;
                final DatasetEntry datasetEntry = (DatasetEntry) payload;
                final DatasetMetadata datasetMetadata = (DatasetMetadata) o;
                final Context context = viewBinding.root.getContext();
                final Instant created2 = datasetEntry.getCreated();
                final Pair format = TimestampFormatter.format(created2, context);
                final String date = (String) format.getFirst();
                final String time = (String) format.getSecond();
                final TextView titleText = viewBinding.titleText;
                final String title = context.getString(R.string.dataset_entry_field_content_title);
                // Placeholders must match the %1$s to %3$s markers in the string resource.
                // StyleSpan(1) is bold and StyleSpan(2) is italic.
                array2[0] = new PlaceholderSpan("%1$s", date, new StyleSpan(1));
                array2[1] = new PlaceholderSpan("%2$s", time, new StyleSpan(1));
                array2[2] = new PlaceholderSpan("%3$s", TextFormatter.shortenId(datasetEntry.getId()), new StyleSpan(2));
                titleText.setText(TextFormatter.applySpans(title, array2));
                final TextView infoText = viewBinding.infoText;
                final String info = context.getString(R.string.dataset_entry_field_content_info_successful);
                final String entries = String.valueOf(datasetEntry.getData().size());
                array[0] = new PlaceholderSpan("%1$s", entries, new StyleSpan(1));
                // The version count adds existing and removed versions. For example, 3 existing
                // and 2 removed shows 5.
                final int existing = datasetMetadata.contentChanged.size();
                final String string = String.valueOf(datasetMetadata.metadataChanged.size() + existing);
                array[1] = new PlaceholderSpan("%2$s", string, new StyleSpan(1));
                // The size value must be a Number, or the cast throws ClassCastException.
                final String formatSize2 = TextFormatter.formatSize(((Number) datasetMetadata.size.getValue()).longValue(), context);
                array[2] = new PlaceholderSpan("%3$s", formatSize2, new StyleSpan(1));
                infoText.setText(TextFormatter.applySpans(info, array));
                final View backupButton = viewBinding.lastBackupContainer;
                backupButton.setOnClickListener(new EntryClickListener(homeFragment2, 0, datasetEntry));
                // A finished entry hides the in-progress and no-data views and shows the backup
                // button.
                final View lastBackupInProgress = viewBinding.lastBackupInProgress;
                lastBackupInProgress.setVisibility(8);
                final View lastBackupNoData = viewBinding.lastBackupNoData;
                lastBackupNoData.setVisibility(8);
                backupButton.setVisibility(0);
                final SwipeRefreshLayout swipeRefresh = viewBinding.swipeRefresh;
                // swipeRefresh can be null, so refreshing is only stopped when the binding has
                // one.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                return;
            }
            default: {
                final SearchViewModel searchViewModel = (SearchViewModel) owner;
                final SearchFragment searchFragment = (SearchFragment) target;
                final String s = (String) payload;
                final SearchResult result = (SearchResult) o;
                final Pattern pattern = SearchFragment.pattern;
                // The view model gets the result before the views change, for both the hit and the
                // empty outcome.
                searchViewModel.updateResult(result);
                final Map<?, ?> results = result.results;
                final Iterator<? extends Map.Entry<?, ?>> iterator2 = results.entrySet().iterator();
                // A single non-null value in results is enough to show the list. An empty map, or
                // one holding only null values, shows the empty text.
                while (iterator2.hasNext()) {
                    if (iterator2.next().getValue() != null) {
                        searchFragment.binding.progressIndicator.setVisibility(8);
                        searchFragment.binding.emptyText.setVisibility(8);
                        searchFragment.binding.recyclerView.setVisibility(0);
                        // The empty message is cleared so an earlier query's text does not linger.
                        searchFragment.binding.emptyText.setText((CharSequence) null);
                        return;
                    }
                }
                searchFragment.binding.progressIndicator.setVisibility(8);
                searchFragment.binding.emptyText.setVisibility(0);
                searchFragment.binding.recyclerView.setVisibility(8);
                final SearchBaseBinding binding = searchFragment.binding;
                final TextView emptyText = binding.emptyText;
                final String p2 = searchFragment.getString(R.string.search_result_empty);
                // The search query s is inserted in bold into the empty-result message.
                emptyText.setText(TextFormatter.applySpans(p2, new PlaceholderSpan[] { new PlaceholderSpan("%1$s", s, new StyleSpan(1)) }));
                return;
            }
        }
    }
}
