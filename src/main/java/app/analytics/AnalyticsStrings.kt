package app.analytics

import androidx.fragment.app.DialogFragment

/** The analytics dialog (dialog_analytics); `p` is `getString`. */
open class AnalyticsStrings : DialogFragment() {
  fun p(resId: Int): String = getString(resId)
}
