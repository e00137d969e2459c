// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry under its scrambled name.
package f0

typealias g_2 = androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
