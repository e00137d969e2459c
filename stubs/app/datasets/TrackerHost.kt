// Stand-in for room-runtime's InvalidationTracker in the role BlockRunner reads: the holder of
// the trigger-based tracker that does the work.
package app.datasets

class TrackerHost(@JvmField val tracker: ChangeTracker)
