package app.ui

import androidx.lifecycle.Observer

/** An Observer that hands each value to [function]. */
class ObserverAdapter(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    function(value)
  }
}
