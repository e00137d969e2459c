// Stand-in for kotlin-reflect's annotation loader argument visitor under its scrambled name: the
// scrambled members of t7.l_2 over annotationloading.AnnotationLoadingVisitor; g = its arguments.
package h7

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import annotationloading.AnnotationLoadingVisitor
import constants.ClassLiteralValue

class i(val visitor: AnnotationLoadingVisitor) : t7.l_2 {
    @JvmField
    val g: HashMap<Name, Any?> = visitor.arguments

    override fun k() = visitor.visitEnd()
    override fun l(name: Name?, value: Any?) = visitor.visit(name, value)
    override fun m(name: Name?, classValue: ClassLiteralValue?) = visitor.visitClassLiteral(name, classValue!!)
    override fun n(name: Name?, classId: ClassId?, entryName: Name?) = visitor.visitEnum(name, classId!!, entryName!!)
    override fun o(classId: ClassId?, name: Name?): t7.l_2? = null.also { visitor.visitAnnotation(classId!!, name) }
    override fun p(name: Name?): t7.m_2? = visitor.visitArray(name)
}
