// Stand-in for kotlin-reflect's DeserializedTypeAliasDescriptor under its bare package.
package deserialized

import types.KotlinType

abstract class DeserializedTypeAlias : descriptorimpl.TypeAliasBase() {
    abstract val expandedType: KotlinType
}
