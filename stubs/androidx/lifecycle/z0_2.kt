// Stand-in for lifecycle's ViewModel under its scrambled name.
package androidx.lifecycle

typealias z0_2 = ViewModel
