/** Stand-ins under a bare package for appcompat's MenuWrapperICS and MenuItemWrapperICS (framework menus over support menus) and the support menu type. */
package menus

import android.content.Context
import android.view.Menu
import android.view.MenuItem

typealias MenuBuilder = androidx.core.internal.view.SupportMenu

class MenuWrapper(val context: Context, val menu: MenuBuilder) : Menu by menu

class MenuItemWrapper(val context: Context, val item: menuitems.SupportMenuItem) : MenuItem by item
