// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor under its scrambled
// member names (k = visitEnd, l = visit, m = visitClassLiteral, n = visitEnum, o = visitAnnotation,
// p = visitArray); the real-name members of binaryclass.AnnotationArgumentVisitor hand on to them.
package t7

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayArgumentVisitor
import constants.ClassLiteralValue

interface l_2 : AnnotationArgumentVisitor {
    fun k()
    fun l(name: Name?, value: Any?)
    fun m(name: Name?, classValue: ClassLiteralValue?)
    fun n(name: Name?, classId: ClassId?, entryName: Name?)
    fun o(classId: ClassId?, name: Name?): l_2?
    fun p(name: Name?): m_2?

    override fun visitEnd() = k()
    override fun visit(name: Name?, value: Any?) = l(name, value)
    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) = m(name, value)
    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) = n(name, enumClassId, enumEntryName)
    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor? = o(classId, name)
    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? = p(name)
}
