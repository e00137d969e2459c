// Stand-in for kotlin's DeprecationLevel under its scrambled name.
package u5

typealias a_2 = kotlin.DeprecationLevel
