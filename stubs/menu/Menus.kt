// Stand-ins for appcompat's menu internals (MenuBuilder, SubMenuBuilder, MenuItemImpl,
// CascadingMenuPopup and its hover task, MenuPresenter.Callback) under bare names: a menu that
// can be closed with its submenus, and the popup state the hover listener reads.
package menu

import android.os.Handler
import android.os.Looper
import menuwidget.MenuItemHoverListener

open class MenuBuilder {
    @JvmField
    var closed = false

    open fun rootMenu(): MenuBuilder = this

    open fun close(allMenusAreClosing: Boolean) {
        closed = true
    }
}

class MenuItemImpl(@JvmField val id: Int, @JvmField val subMenu: SubMenuBuilder? = null) {
    fun hasSubMenu() = subMenu != null
}

class SubMenuBuilder(@JvmField val parentMenu: MenuBuilder, itemId: Int) : MenuBuilder() {
    @JvmField
    val item = MenuItemImpl(itemId, this)

    override fun rootMenu(): MenuBuilder = parentMenu.rootMenu()
}

interface MenuPresenterCallback {
    fun onItemSelected(menu: MenuBuilder): Boolean
    fun onItemChanged(menu: MenuBuilder, allMenusAreClosing: Boolean)
}

class CascadingMenuInfo(@JvmField val menu: MenuBuilder)

class CascadingMenuPopup {
    @JvmField
    val subMenuHoverHandler = Handler(Looper.getMainLooper())

    @JvmField
    val showingMenus = ArrayList<CascadingMenuInfo>()
}

/** Closes the next showing menu; the hovered item's submenu, if any, is then shown by the popup. */
class SubMenuHoverTask(
    @JvmField val listener: MenuItemHoverListener,
    @JvmField val nextInfo: CascadingMenuInfo?,
    @JvmField val item: MenuItemImpl,
    @JvmField val menu: MenuBuilder,
) : Runnable {
    override fun run() {
        nextInfo?.menu?.close(false)
    }
}
