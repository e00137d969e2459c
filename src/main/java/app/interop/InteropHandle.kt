package app.interop

/** A handle on an object of the interop layer, held with its items by InteropBundle. */
interface InteropHandle
