// Stand-in for kotlin-reflect's PackageFragmentProvider under its bare package.
package packages

import names.FqName

interface PackageFragmentProvider {
    fun packageFragments(fqName: FqName): Collection<Any?>
}
