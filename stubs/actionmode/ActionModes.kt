/**
 * Stand-in under a bare package for appcompat's SupportActionModeWrapper (ActionModeWrapper), whose
 * wrapped mode the library keeps package-private: a framework ActionMode that hands every call on to
 * the wrapped appcompat mode.
 */
package actionmode

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.view.ActionMode

class ActionModeWrapper(private val context: Context, @JvmField val wrappedMode: ActionMode) : android.view.ActionMode() {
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
