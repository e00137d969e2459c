/**
 * Stand-ins for the kotlin-reflect pieces AuthTaskDispatcher's library kinds read under unimported
 * names: OverridingStrategy's callback on a pair of callables (kind 0), and the type-enhancement
 * context (its components and the position being enhanced, kind 11).
 */
package app.auth

import descriptors.CallableItem

fun interface CallablePairHandler {
    fun handle(first: CallableItem, second: CallableItem)
}

class NullabilityContext(@JvmField val holder: Any?, @JvmField val position: Any?)
