/** Stand-in for androidx.core's ViewCompat accessibility-action calls under a bare package. */
package viewcompat

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

object ViewAccessibility {
    @JvmStatic
    fun removeAction(view: View, actionId: Int) = ViewCompat.removeAccessibilityAction(view, actionId)

    @JvmStatic
    fun replaceAction(view: View, action: AccessibilityActionCompat, command: AccessibilityViewCommand) =
        ViewCompat.replaceAccessibilityAction(view, action, null, command)

    /** Tells accessibility services that the view's state changed (changeType 0 = undefined). */
    @JvmStatic
    fun notifyStateChanged(view: View, changeType: Int) {
        if (view.isAttachedToWindow) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }
}
