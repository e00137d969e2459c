/** Stand-ins for kotlin-reflect's metadata protos (ProtoBuf.Package, Class, EnumEntry) under a bare package: names are string-table indexes. */
package protos

class PackageProto(val classList: List<ClassProto>)

class ClassProto(val fqName: Int, val enumEntryList: List<EnumEntryProto> = emptyList())

class EnumEntryProto(val name: Int, val annotationList: List<Any?> = emptyList())
