// Stand-ins for androidx.core's window-insets classes under bare names: WindowInsetsCompat and
// OnApplyWindowInsetsListener are the real ones; InsetsImpl stands for the package-private
// WindowInsetsCompat.Impl and answers from the real insets.
package viewcompat

typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener

class InsetsImpl(private val insets: WindowInsetsCompat) {
    fun isConsumed(): Boolean = insets.isConsumed
}
