// Stand-ins for kotlin-reflect's LookupTracker (f7.a_2) and LookupLocation (f7.b_2, the stand-in in
// lookup) under their scrambled names.
package f7

interface a_2

typealias b_2 = lookup.LookupLocation
