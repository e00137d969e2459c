// kotlin-reflect's NameResolver under its scrambled name: the stand-in in resolution.
package x7

typealias g_2 = resolution.NameResolver
