// Stand-in for kotlin-reflect's ChainedMemberScope under its bare package: several scopes read as
// one, the first classifier found winning.
package scopes

import kotlin.reflect.jvm.internal.impl.name.Name
import descriptors.ClassifierDescriptor
import lookup.LookupLocation

class ChainedMemberScope(@JvmField val debugName: String, @JvmField val scopes: Array<MemberScope>) : MemberScope {
    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? =
        scopes.firstNotNullOfOrNull { it.getContributedClassifier(name, location) }
}
