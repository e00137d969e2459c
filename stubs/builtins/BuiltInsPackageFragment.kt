// Stand-in for kotlin-reflect's BuiltInsPackageFragmentImpl under its bare package: a package
// fragment read from a built-ins file, holding what it was read from.
package builtins

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.name.FqName
import protos.PackageFragmentProto

class BuiltInsPackageFragment(
    val fqName: FqName,
    val storageManager: storage.LockBasedStorageManager,
    val module: descriptors.ModuleDescriptor,
    val proto: PackageFragmentProto,
    val metadataVersion: BuiltInsBinaryVersion,
)
