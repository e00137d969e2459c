// Stand-in for kotlin-reflect's ReflectJavaClass under its bare package: a Java class seen through
// reflection, with its fully qualified name and simple name.
package reflectjava

import names.FqName
import names.Name

class ReflectJavaClass(@JvmField val klass: Class<*>) {
    /** Null for local and anonymous classes, which have no canonical name. */
    val fqName: FqName? get() = klass.canonicalName?.let { FqName(it) }
    val name: Name get() = Name.d(klass.simpleName)
}
