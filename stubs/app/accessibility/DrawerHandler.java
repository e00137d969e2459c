package app.accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Stand-in for androidx.core's {@code AccessibilityViewCommand} as the drawer's dismiss action:
 * the real interface, performing {@code dismissDrawer}.
 */
public interface DrawerHandler extends AccessibilityViewCommand {
    boolean dismissDrawer(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return dismissDrawer(view);
    }
}
