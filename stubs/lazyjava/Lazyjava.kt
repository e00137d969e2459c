/** Stand-ins for kotlin-reflect's JavaResolverComponents and TypeParameterResolver under a bare package. */
package lazyjava

class JavaResolverComponents

interface TypeParameterResolver
