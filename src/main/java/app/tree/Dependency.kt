package app.tree

/** A row of the dependency tree: its [children] are shown below it while it is [open]. */
class Dependency(
    @JvmField var open: Boolean,
    @JvmField val children: List<Dependency>,
)
