/** Stand-in for kotlin's Continuation under its scrambled name. */
package y5

typealias c_2 = kotlin.coroutines.Continuation<Any?>

/** Stand-in for kotlin's ContinuationInterceptor under its scrambled name. */
typealias e_2 = kotlin.coroutines.ContinuationInterceptor
