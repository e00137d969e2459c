package stasis.client_android.lib.ops

/** An operation of the client. */
interface Operation {
    sealed class Type {
        object Backup : Type()
        object Recovery : Type()
    }
}
