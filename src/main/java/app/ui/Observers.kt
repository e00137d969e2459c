package app.ui

/** Hands a loaded value to [callback] (kind 1: a dataset entry loaded for the details screen). */
class ActionListener(val kind: Int, val callback: (Any?) -> Any?) {
  fun b(value: Any?) {
    callback(value)
  }
}

/** Observers of loaded results and of password changes. */
interface ResultConsumer {
  fun b(value: Any?)
}

interface PasswordChangeHandler {
  fun b(value: Any?)
}
