package app.interop

/** A handle on an object of the interop layer, held with its items by app.state3.Bundle2. */
interface InteropHandle
