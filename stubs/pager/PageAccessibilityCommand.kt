/** Stand-in for ViewPager2's page accessibility command under a bare package: kind 0 goes to the next page, 1 to the previous one. */
package pager

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

class PageAccessibilityCommand(private val holder: Any?, private val kind: Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(pager.currentItem + if (kind == 0) 1 else -1, true)
        }
        return true
    }
}
