package device

import okio.ByteString

/** The device's keys: its secret, as the credential store saves it. */
class DeviceKeys(@JvmField val secret: ByteString)
