// Stand-in for material's AppBarLayout members that its window-insets listener uses (private or
// package-private in the real class): they read and write the real ones.
package app.shared

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout

private val lastInsetsField = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }

private val getTopInset = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }

/** AppBarLayout's `lastInsets`. */
var AppBarLayout.lastInsets: WindowInsetsCompat?
  get() = lastInsetsField.get(this) as WindowInsetsCompat?
  set(value) = lastInsetsField.set(this, value)

/** AppBarLayout's `getTopInset()`. */
val AppBarLayout.topInset: Int
  get() = getTopInset.invoke(this) as Int
