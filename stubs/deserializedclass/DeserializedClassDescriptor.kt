/** Stand-in for kotlin-reflect's DeserializedClassDescriptor (its proto and deserialization context) under a bare package. */
package deserializedclass

import storage.StorageManager

class DeserializedClassDescriptor(val classProto: protos.ClassProto, @JvmField val context: Context) {
    class Context(val nameResolver: resolution.NameResolver, @JvmField val components: Components)

    class Components(val storageManager: StorageManager) {
        /** The same storage manager, as the enum entry lookup reads it. */
        @JvmField val storage: StorageManager = storageManager
    }
}
