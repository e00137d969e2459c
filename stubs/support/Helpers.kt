/** Stand-ins for kotlin-reflect's NameResolverUtil (getClassId, getName) and a Preconditions.checkArgument, under a bare package. */
package support

import names.ClassId
import names.Name
import resolution.NameResolver

object Helpers {
    /** "a/b/C.D" is package a.b, class C.D. */
    @JvmStatic
    fun classIdOf(resolver: NameResolver, index: Int): ClassId {
        val name = resolver.getString(index)
        return ClassId(a8.c_2(name.substringBeforeLast('/', "").replace('/', '.')), a8.c_2(name.substringAfterLast('/')), false)
    }

    @JvmStatic
    fun nameOf(resolver: NameResolver, index: Int): Name = Name.d(resolver.getString(index))

    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
