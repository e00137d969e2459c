// Stand-in for an unidentified library configuration under a bare name: a value holder with the
// three arguments the code passes (a limit, an optional value and a flag).
package config

data class Config(@JvmField val limit: Int, @JvmField val value: Any?, @JvmField val enabled: Boolean)
