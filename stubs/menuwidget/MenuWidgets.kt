// Stand-ins for appcompat's MenuItemHoverListener and ActionMenuPresenter under bare names.
package menuwidget

import android.view.MenuItem
import menu.MenuBuilder
import menu.MenuItemImpl
import menu.MenuPresenterCallback

interface MenuItemHoverListener {
    fun schedule(menu: MenuBuilder, item: MenuItemImpl)
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem)
}

/**
 * Made here from a menu and callback, while appcompat's takes a Context.
 */
class ActionMenuPresenter(@JvmField var menu: MenuBuilder?, @JvmField var callback: MenuPresenterCallback?) {
    @JvmField
    var openSubMenuId = 0
}
