// Stand-in for kotlin-metadata-jvm's JvmMetadataExtensions (internal there) under its scrambled
// name: the JVM's registered metadata extension.
package j7

class d_2 : i7.j_2()
