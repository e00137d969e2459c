// Stand-in for kotlin-reflect's NoLookupLocation under its bare package: where a lookup comes from.
package lookup

enum class LookupLocation { FROM_JAVA_LOADER, FROM_REFLECTION, WHEN_FIND_BY_FQNAME }
