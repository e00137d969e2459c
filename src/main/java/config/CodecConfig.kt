package config

import app.codec.Codec

/** The codec that reads stored entries. */
class CodecConfig(@JvmField val codec: Codec)
