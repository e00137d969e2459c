/** Stand-ins for kotlinx.coroutines types under scrambled names: u_2 = CoroutineScope, u0_2 = Job. */
package f9

typealias u_2 = kotlinx.coroutines.CoroutineScope

typealias u0_2 = kotlinx.coroutines.Job
