// Stand-in for kotlin-reflect's LockBasedStorageManager (a storage.StorageManager) with the members
// TaskRunner's memoized lookup reads, which are protected or private there.
package storage

open class LockBasedStorageManager : StorageManager() {
    @JvmField val lock = SimpleLock()
    @JvmField val exceptionHandlingStrategy = ExceptionHandlingStrategy()

    open fun recursionDetectedDefault(input: Any?, source: String): RecursionDetectedResult =
        throw sanitizeStackTrace(AssertionError("Recursion detected $source on input: $input under $this"))

    companion object {
        @JvmStatic
        fun <T : Throwable> sanitizeStackTrace(throwable: T): T = throwable
    }
}
