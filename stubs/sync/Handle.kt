/** Stand-in for lifecycle's SynchronizedObject under a bare package: a lock. */
package sync

class Handle(val kind: Int)
