/** Stand-in for kotlin-reflect's DeserializedClassDescriptor (its proto and deserialization context) under a bare package. */
package deserializedclass

import storage.StorageManager

class DeserializedClassDescriptor(val classProto: protos.ClassProto, val context: Context) {
    class Context(val nameResolver: resolution.NameResolver, val components: Components)

    class Components(val storageManager: StorageManager)
}
