// Stand-in for kotlin-reflect's ClassLiteralValue under its scrambled name.
package f8

typealias f_2 = constants.ClassLiteralValue
