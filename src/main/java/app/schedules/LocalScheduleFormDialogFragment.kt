package app.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import schedulestorage.LocalScheduleEntity
import stasis.client.android.R

/**
 * The local schedule form (opened by DispatchLambda kind 2; its arguments under [argumentKey] are
 * not read): its info, start (a local date and time) and interval (minutes); saving hands the
 * schedule to the [SchedulesFragment] that shows it.
 */
class LocalScheduleFormDialogFragment : DialogFragment() {
  val self = this
  val argumentKey = "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment.arguments.key"

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.dialog_local_schedule_form, container, false)
    val info = view.findViewById<EditText>(R.id.local_schedule_info)
    val start = view.findViewById<EditText>(R.id.local_schedule_start)
    val interval = view.findViewById<EditText>(R.id.local_schedule_interval)
    start.setText(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).toString())
    view.findViewById<View>(R.id.local_schedule_save).setOnClickListener {
      val first = runCatching { LocalDateTime.parse(start.text.toString()) }.getOrNull()
      val minutes = interval.text.toString().toLongOrNull()?.takeIf { it > 0 }
      if (first == null) start.error = getString(R.string.local_schedule_invalid)
      if (minutes == null) interval.error = getString(R.string.local_schedule_invalid)
      if (first != null && minutes != null) {
        val millis = first.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        (parentFragment as SchedulesFragment).save(LocalScheduleEntity(info = info.text.toString(), start = millis, interval = Duration.ofMinutes(minutes).toMillis()))
        dismiss()
      }
    }
    return view
  }
}

/** A shown schedules screen, from whose view the schedule form is opened. */
class LocalScheduleFormHost(val binding: ViewDataBinding)
