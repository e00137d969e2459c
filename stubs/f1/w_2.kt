// Stand-in for androidx.fragment's DialogFragment under its scrambled name.
package f1

typealias w_2 = androidx.fragment.app.DialogFragment
