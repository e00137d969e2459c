/** Stand-in for androidx.core's SupportMenuItem under a bare package. */
package menuitems

typealias SupportMenuItem = androidx.core.internal.view.SupportMenuItem
