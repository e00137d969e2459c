package app.notices

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A dialog that tells the user something: an icon, a title, a message and a button to close it. */
class InformationDialog : DialogFragment() {
    var icon: Int = 0
    var title: String = ""
    var message: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setIcon(icon)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
