// Stand-in for navigation's NavController under its scrambled name.
package m1

typealias c0_2 = androidx.navigation.NavController
