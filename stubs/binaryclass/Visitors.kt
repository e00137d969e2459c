/** Stand-ins for kotlin-reflect's KotlinJvmBinaryClass annotation visitors and MemberSignature under a bare package. */
package binaryclass

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import constants.ClassLiteralValue
import sources.SourceLocation

interface AnnotationVisitor {
    fun visitAnnotation(classId: ClassId, source: SourceLocation): AnnotationArgumentVisitor?
    fun visitEnd()
}

interface AnnotationArgumentVisitor {
    fun visit(name: Name?, value: Any?)
    fun visitClassLiteral(name: Name?, value: ClassLiteralValue)
    fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name)
    fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor?
    fun visitArray(name: Name?): AnnotationArrayArgumentVisitor?
    fun visitEnd()
}

interface AnnotationArrayArgumentVisitor {
    fun visit(value: Any?)
    fun visitEnum(enumClassId: ClassId, enumEntryName: Name)
    fun visitClassLiteral(value: ClassLiteralValue)
    fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor
    fun visitEnd()
}

/**
 * Public constructor and no factories, unlike kotlin-reflect's, whose constructor is private
 * behind companion factories.
 */
data class MemberSignature(val signature: String)
