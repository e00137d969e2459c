// Stand-in for kotlin-reflect's PackageFragmentProvider under its bare package.
package packages

import kotlin.reflect.jvm.internal.impl.name.FqName


interface PackageFragmentProvider {
    fun packageFragments(fqName: FqName): Collection<Any?>
}
