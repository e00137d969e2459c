/** Stand-in for kotlin-reflect's ReflectJavaClassFinderKt.tryLoadClass under a bare package: null where the class can't be loaded. */
package reflect

object ClassLoading {
    @JvmStatic
    fun tryLoad(loader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
