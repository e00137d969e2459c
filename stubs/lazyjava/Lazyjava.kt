/**
 * Stand-ins for kotlin-reflect's JavaResolverComponents, TypeParameterResolver and
 * LazyJavaResolverContext (only handed on) under a bare package.
 */
package lazyjava

open class JavaResolverComponents

interface TypeParameterResolver

class LazyJavaResolverContext
