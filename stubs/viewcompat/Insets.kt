// Stand-in for androidx.core's package-private WindowInsetsCompat.Impl under a bare name: it answers
// from the real insets.
package viewcompat

import androidx.core.view.WindowInsetsCompat

class InsetsImpl(private val insets: WindowInsetsCompat) {
    fun isConsumed(): Boolean = insets.isConsumed
}
