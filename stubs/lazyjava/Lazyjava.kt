/** Stand-ins for kotlin-reflect's JavaResolverComponents and TypeParameterResolver under a bare package. */
package lazyjava

open class JavaResolverComponents

interface TypeParameterResolver
