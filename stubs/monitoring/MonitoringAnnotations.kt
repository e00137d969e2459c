/** Stand-in for Tink's MonitoringAnnotations under a bare name. */
package monitoring

typealias MonitoringAnnotations = com.google.crypto.tink.internal.MonitoringAnnotations
