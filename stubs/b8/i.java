package b8;

/** Stand-in for kotlin-reflect's protobuf {@code ExtensionRegistryLite} under its scrambled name: holds none. */
public class i {
}
