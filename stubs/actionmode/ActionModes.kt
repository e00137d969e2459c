/**
 * Stand-ins under a bare package for appcompat's ActionMode (CompatActionMode) and
 * SupportActionModeWrapper (ActionModeWrapper): a framework ActionMode that hands every call on to
 * the wrapped support mode.
 */
package actionmode

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View

abstract class CompatActionMode {
    abstract fun setTitle(title: CharSequence?)
    abstract fun setSubtitle(subtitle: CharSequence?)
    abstract fun getTitle(): CharSequence?
    abstract fun getSubtitle(): CharSequence?
    abstract fun setCustomView(view: View?)
    abstract fun getCustomView(): View?
    abstract fun getMenu(): Menu
    abstract fun invalidate()
    abstract fun finish()
}

class ActionModeWrapper(private val context: Context, @JvmField val wrappedMode: CompatActionMode) : android.view.ActionMode() {
    override fun setTitle(title: CharSequence?) = wrappedMode.setTitle(title)
    override fun setTitle(resId: Int) = wrappedMode.setTitle(context.getString(resId))
    override fun setSubtitle(subtitle: CharSequence?) = wrappedMode.setSubtitle(subtitle)
    override fun setSubtitle(resId: Int) = wrappedMode.setSubtitle(context.getString(resId))
    override fun setCustomView(view: View?) = wrappedMode.setCustomView(view)
    override fun invalidate() = wrappedMode.invalidate()
    override fun finish() = wrappedMode.finish()
    override fun getMenu(): Menu = wrappedMode.getMenu()
    override fun getTitle(): CharSequence? = wrappedMode.getTitle()
    override fun getSubtitle(): CharSequence? = wrappedMode.getSubtitle()
    override fun getCustomView(): View? = wrappedMode.getCustomView()
    override fun getMenuInflater(): MenuInflater = MenuInflater(context)
}
