package app.dialogs

import android.app.Dialog

/** The dialog a screen shows, if any, kept so that it can be dismissed. */
class DialogHolder(@JvmField var dialog: Dialog? = null)
