/*
 * Shows a confirm/cancel dialog whose title and message come from setters that must be called
 * before the dialog is created. Only the positive button runs onConfirm.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Asks to confirm an action; [onConfirm] runs only when it is confirmed. */
class ConfirmationDialogFragment : DialogFragment() {
  /**
   * Plain fields, not saved in a Bundle, so a fragment recreated by the system shows an empty
   * title and message and has a null onConfirm.
   */
  private var title: String = ""
  private var content: String = ""
  var onConfirm: ((Any?) -> Any?)? = null

  fun setTitle(title: String) {
    this.title = title
  }

  fun setContent(content: String) {
    this.content = content
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(title)
      .setMessage(content)
      .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke(Unit) }
      .setNegativeButton(android.R.string.cancel, null)
      .create()
}
