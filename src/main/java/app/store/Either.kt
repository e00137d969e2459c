package app.store

/** A [Left] or a [Right] value, as the flows name it. */
typealias Either = RuleHost
