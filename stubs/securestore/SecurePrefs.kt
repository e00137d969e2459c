/**
 * Stand-ins for the credential store's secure preferences and their editor (androidx
 * security-crypto's EncryptedSharedPreferences, which needs the Android keystore): they hand on to
 * plain SharedPreferences and SharedPreferences.Editor.
 */
package securestore

import android.content.SharedPreferences

class SecurePrefs(private val prefs: SharedPreferences) : SharedPreferences by prefs {
    override fun edit(): SecurePrefsEditor = SecurePrefsEditor(prefs.edit())
}

class SecurePrefsEditor(editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor
