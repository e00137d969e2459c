// Stand-in for androidx.fragment's Fragment under its scrambled name.
package f1

typealias c0_2 = androidx.fragment.app.Fragment
