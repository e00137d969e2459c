// Stand-in for kotlin-reflect's MemberScope under its bare package.
package scopes

import descriptors.ClassifierDescriptor
import lookup.LookupLocation
import names.Name

interface MemberScope : k8.o_2 {
    fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor?
}
