// Stand-in for kotlin-reflect's MemberScope under its bare package, with its Empty scope.
package scopes

import kotlin.reflect.jvm.internal.impl.name.Name
import descriptors.ClassifierDescriptor
import lookup.LookupLocation

interface MemberScope {
    fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor?

    /** Null when the scope cannot list them. */
    fun getClassifierNames(): Set<Name>? = null

    /** The scope with nothing in it. */
    object Empty : MemberScope {
        override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? = null
    }
}
