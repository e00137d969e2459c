/*
 * Opens the app's private shared preferences, in a file named after the package plus
 * "_preferences".
 */
package config

import android.content.Context
import android.content.SharedPreferences

/** The app's stored configuration. */
object ConfigStore {
  @JvmStatic
  fun load(context: Context): SharedPreferences =
    context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
