/** Stand-in for the handler that runs a task's operation, under a bare package. */
package handlers

fun interface TaskHandler {
    suspend fun handle(operation: work.Operation)
}
