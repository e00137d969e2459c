package app.graph;

/** Stand-in for kotlin-reflect's {@code DFS.Neighbors}: the supertypes of a type, for a walk. */
public interface SupertypeProvider {
    Iterable<Object> collectSupertypes(Object type);
}
