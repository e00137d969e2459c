/** Stand-in for kotlin-reflect's JavaTypeResolver under a bare package. */
package javatypes

class JavaTypeResolver(val context: Any?, val typeParameterResolver: lazyjava.TypeParameterResolver)
