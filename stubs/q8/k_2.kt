// Stand-in for kotlin-reflect's LockBasedStorageManager (the storage.StorageManager stand-in) under its scrambled name: a the lock, b the
// exception handling strategy, e = sanitizeStackTrace, d = recursionDetectedDefault.
package q8

open class k_2 : storage.StorageManager() {
    @JvmField val a = m_2()
    @JvmField val b = a_2()

    open fun d(input: Any?, source: String): d3.c_2 =
        throw e(AssertionError("Recursion detected $source on input: $input under $this"))

    companion object {
        @JvmStatic
        fun <T : Throwable> e(throwable: T): T = throwable
    }
}
