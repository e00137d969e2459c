/** Stand-in for the operation a periodic task runs, under a bare package. */
package work

fun interface Operation {
    suspend fun run()
}
