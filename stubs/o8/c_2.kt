// Stand-in for kotlin-reflect's BuiltInsPackageFragmentImpl under its scrambled name: a package
// fragment read from a built-ins file, holding what it was read from.
package o8

class c_2(
    val fqName: a8.c_2,
    val storageManager: storage.LockBasedStorageManager,
    val module: descriptors.ModuleDescriptor,
    val proto: v7.h0_2,
    val metadataVersion: w7.a_2,
)
