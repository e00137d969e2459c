/** Stand-ins for kotlin-reflect's Name and ClassId (kotlin.reflect.jvm.internal.impl.name) under a bare package. */
package names

data class Name(private val name: String) {
    fun asString(): String = name
}

data class ClassId(val packageFqName: String, val relativeClassName: String) {
    fun asString(): String = if (packageFqName.isEmpty()) relativeClassName else "$packageFqName/$relativeClassName"
}
