/** Stand-ins for kotlin-reflect's NameResolverUtil (getClassId, getName) and a Preconditions.checkArgument, under a bare package. */
package support

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import resolution.NameResolver

object Helpers {
    /** "a/b/C.D" is package a.b, class C.D. */
    @JvmStatic
    fun classIdOf(resolver: NameResolver, index: Int): ClassId {
        val name = resolver.getString(index)
        return ClassId(FqName(name.substringBeforeLast('/', "").replace('/', '.')), FqName(name.substringAfterLast('/')), false)
    }

    @JvmStatic
    fun nameOf(resolver: NameResolver, index: Int): Name = Name.identifier(resolver.getString(index))

    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
