/** Stand-in for Tink's HmacParameters (private constructor there) under a bare package: the four settings, with Tink's own HashType and Variant. */
package hmac

import com.google.crypto.tink.mac.HmacParameters.HashType
import com.google.crypto.tink.mac.HmacParameters.Variant

data class HmacParameters(val keySizeBytes: Int?, val tagSizeBytes: Int?, val variant: Variant?, val hashType: HashType?)
