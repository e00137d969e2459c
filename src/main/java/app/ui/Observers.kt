package app.ui

/** Hands a loaded value to [callback] (kind 1: a dataset entry loaded for the details screen). */
class ActionListener(val kind: Int, val callback: (Any?) -> Any?) {
  fun onChanged(value: Any?) {
    callback(value)
  }
}

/** An observer of loaded results. */
interface ResultConsumer {
  fun onChanged(value: Any?)
}

/** Changes the password, given the pair of the current and the new one. */
interface PasswordChangeHandler {
  fun changePassword(passwords: Any?)
}
