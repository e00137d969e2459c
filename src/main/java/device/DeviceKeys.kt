package device

import crypto.SecretBytes

/** The device's keys: its secret, as the credential store saves it. */
class DeviceKeys(@JvmField val secret: SecretBytes)
