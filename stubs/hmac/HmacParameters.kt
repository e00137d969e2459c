/** Stand-ins for Tink's HmacParameters (private constructor) and its HashType and Variant, merged into one type, under bare names. */
package hmac

enum class HmacParameterType { SHA1, SHA224, SHA256, SHA384, SHA512, TINK, CRUNCHY, LEGACY, NO_PREFIX }

data class HmacParameters(val keySizeBytes: Int?, val tagSizeBytes: Int?, val variant: HmacParameterType?, val hashType: HmacParameterType?)
