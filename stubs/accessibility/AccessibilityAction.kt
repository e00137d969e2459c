/** Stand-in for androidx.core's AccessibilityActionCompat under a bare package. */
package accessibility

typealias AccessibilityAction = androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
