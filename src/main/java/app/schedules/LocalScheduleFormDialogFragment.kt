package app.schedules

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** The local schedule form, shown with its arguments under [argumentKey]. */
class LocalScheduleFormDialogFragment : DialogFragment() {
  val self = this
  val argumentKey = "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment.arguments.key"
}

/** A shown schedules screen, from whose view the schedule form is opened. */
class LocalScheduleFormHost(val binding: ViewDataBinding)
