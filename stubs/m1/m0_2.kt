// Stand-in for navigation's NavType under its scrambled name.
package m1

typealias m0_2 = androidx.navigation.NavType<*>
