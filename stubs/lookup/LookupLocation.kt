// Stand-ins for kotlin-reflect's NoLookupLocation (where a lookup comes from) and LookupTracker under
// their bare package.
package lookup

enum class LookupLocation { FROM_JAVA_LOADER, FROM_REFLECTION, WHEN_FIND_BY_FQNAME }

interface LookupTracker
