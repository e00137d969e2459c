package session

import securestore.SecurePrefs

/** Where the session's credentials (tokens, device secret, password digest) are kept. */
class SessionStore(@JvmField val prefs: SecurePrefs)
