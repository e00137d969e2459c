package util

import java.util.concurrent.atomic.AtomicReference

/** A value held for publishing; its holder is itself. */
class ValueSource(@JvmField val value: AtomicReference<Any?> = AtomicReference()) {
    val holder: ValueSource get() = this
}
