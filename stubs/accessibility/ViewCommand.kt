// Stand-in for androidx.core's AccessibilityViewCommand under a bare name: the real interface,
// whose perform(View, CommandArguments?) hands on to the one-argument perform the code implements.
package accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

interface ViewCommand : AccessibilityViewCommand {
    fun perform(view: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = perform(view)
}
