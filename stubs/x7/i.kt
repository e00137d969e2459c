// Stand-in for kotlin-reflect's VersionRequirement.Version under its scrambled name.
package x7

typealias i = kotlin.metadata.KmVersion
