// Stand-in for material's private BottomSheetDialog.EdgeToEdgeCallback under a bare name: it pads
// the sheet below the status bar while the sheet reaches above the top inset.
package sheet

import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.view.WindowInsetsCompat

class EdgeToEdgeCallback(bottomSheet: View?, private val insets: WindowInsetsCompat) :
    BottomSheetBehavior.BottomSheetCallback() {
    private var window: Window? = null
    private val initialPaddingTop = bottomSheet?.paddingTop ?: 0

    fun setWindow(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = setPaddingForPosition(bottomSheet)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = setPaddingForPosition(bottomSheet)

    private fun setPaddingForPosition(sheet: View) {
        val top = insets.systemWindowInsetTop
        val padding = if (sheet.top < top) top - sheet.top + initialPaddingTop else initialPaddingTop
        sheet.setPadding(sheet.paddingLeft, padding, sheet.paddingRight, sheet.paddingBottom)
    }
}
