// kotlin-reflect's KotlinType under its scrambled name: the stand-in in types.
package r8

typealias x_2 = types.KotlinType
