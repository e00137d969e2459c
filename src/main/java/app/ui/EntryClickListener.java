/*
 * Navigates from the home screen to a dataset entry's details: each click looks up the fragment's
 * navigation controller and navigates with an action that carries the captured entry's id.
 */
package app.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.navigation.dataset.OpenDatasetEntryDetailsAction;
import stasis.client_android.activities.fragments.HomeFragment;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;

/** The home screen's last-backup card (kind 0): opens the entry's details. */
public final class EntryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;
    public final DatasetEntry entry;

    public EntryClickListener(final HomeFragment fragment, final int kind, final DatasetEntry entry) {
        this.fragment = fragment;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void onClick(final View view) {
        // The controller is looked up at click time from the fragment held since construction, not
        // stored in a field.
        NavHostFragment.findNavController(fragment).navigate(new OpenDatasetEntryDetailsAction(entry.getId()));
    }
}
