// Stand-ins for kotlin-reflect's ReflectClassUtil (d7.d_2) and ReflectJavaAnnotation (d7.e_2) under
// their scrambled names.
package d7

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

object d_2 {
    /** {@code getClassId}: the package and the dotted chain of enclosing classes. */
    @JvmStatic
    fun a(klass: Class<*>): ClassId {
        val outer = klass.declaringClass
        if (outer != null) {
            val outerId = a(outer)
            return ClassId(outerId.packageFqName, FqName(outerId.relativeClassName.toString() + "." + klass.simpleName), outerId.isLocal)
        }
        val packageName = klass.name.substringBeforeLast('.', "")
        val local = klass.isLocalClass || klass.isAnonymousClass
        return ClassId(FqName(packageName), FqName(klass.name.substringAfterLast('.')), local)
    }
}

/** An annotation seen through kotlin-reflect's Java model. */
class e_2(val annotation: Annotation) {
    override fun equals(other: Any?): Boolean = other is e_2 && other.annotation == annotation

    override fun hashCode(): Int = annotation.hashCode()
}
