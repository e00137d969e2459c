/*
 * Turns a click into the start of a backup: the constructor captures the fragment, the backup
 * action, the definition and a kind, and each click passes that same definition to the action.
 */
package app.ui;

import android.view.View;

import backup.DatasetBackupAction;
import stasis.client_android.activities.fragments.HomeFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/** The home screen's start-backup button (kind 1): starts a backup of the definition. */
public final class ActionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final DatasetBackupAction action;
    public final DatasetDefinition definition;
    public final int kind;

    public ActionClickListener(final HomeFragment fragment, final DatasetBackupAction action, final DatasetDefinition definition, final int kind) {
        this.fragment = fragment;
        this.action = action;
        this.definition = definition;
        this.kind = kind;
    }

    @Override
    public void onClick(final View view) {
        // The clicked view is not consulted; every click starts a backup of the definition
        // captured at construction.
        action.start(definition);
    }
}
