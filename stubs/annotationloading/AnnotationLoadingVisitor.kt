/**
 * Stand-in for kotlin-reflect's annotation argument visitor (BinaryClassAnnotationAndConstantLoaderImpl's
 * loadAnnotation visitor) under a bare package: collects one annotation's arguments and adds the
 * annotation to result at visitEnd.
 */
package annotationloading

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import annotationdescriptors.AnnotationDescriptor
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayArgumentVisitor
import constants.ClassLiteralValue
import constants.EnumValue
import constants.KClassValue
import constants.NormalClassValue

class AnnotationLoadingVisitor(
    val loader: Any?,
    val annotationClassId: ClassId,
    val result: MutableList<Any?>,
    val annotationClass: Any? = null
) : AnnotationArgumentVisitor {
    val arguments = HashMap<Name, Any?>()

    override fun visit(name: Name?, value: Any?) {
        if (name != null) arguments[name] = value
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        if (name != null) arguments[name] = KClassValue(NormalClassValue(value))
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        if (name != null) arguments[name] = EnumValue(enumClassId, enumEntryName)
    }

    /**
     * Returning null here drops nested-annotation and array arguments, which kotlin-reflect's
     * visitor collects into the descriptor.
     */
    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor? = null

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? = null

    override fun visitEnd() {
        result.add(AnnotationDescriptor(annotationClassId, arguments))
    }
}
