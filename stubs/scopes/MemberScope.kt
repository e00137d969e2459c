// Stand-in for kotlin-reflect's MemberScope under its bare package.
package scopes

import kotlin.reflect.jvm.internal.impl.name.Name
import descriptors.ClassifierDescriptor
import lookup.LookupLocation

interface MemberScope : k8.o_2 {
    fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor?
}
