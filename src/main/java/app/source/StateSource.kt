package app.source

/** Something that holds the states of operations (StateManager). */
interface StateSource
