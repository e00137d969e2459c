/**
 * Stand-ins under a bare package: kotlin-reflect's value parameter descriptor and the enum-names
 * computation of its enum entry descriptors.
 */
package descriptorimpl

import kotlin.reflect.jvm.internal.impl.name.Name

data class ValueParameter(val name: Name, val type: Any?)

/** The names of an enum class's entries (kind 16), computed from its holder's entry map. */
class EnumNamesTask(private val kind: Int, private val holder: app.core.ComponentHolder) : () -> Set<Name> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Set<Name> = (holder.first as Map<Name, Any?>).keys
}
