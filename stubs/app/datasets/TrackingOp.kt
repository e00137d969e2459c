// Stand-in for room-runtime's ObservedTableStates.ObserveOp (internal there): what to do with a
// table's change tracking when the observed tables are synced.
package app.datasets

enum class TrackingOp { NO_OP, ADD, REMOVE }
