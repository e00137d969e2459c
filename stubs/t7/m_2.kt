// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor under its scrambled name.
package t7

typealias m_2 = binaryclass.AnnotationArrayArgumentVisitor
