// Stand-in for core's BundleCompat list read under a bare name: a saved list of bundles.
package app.bundles

import android.os.Bundle
import app.navhost.NavUtils

object BundleUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getParcelableList(bundle: Bundle, key: String): List<Bundle> =
        bundle.getParcelableArrayList<Bundle>(key) ?: NavUtils.throwMissing(key)
}
