/**
 * Stand-in for kotlin-reflect's LazyJavaPackageScope.KotlinClassLookupResult under a bare package
 * (its cases are in lazy), with resolveAnnotations (LazyJavaAnnotations of a Java field).
 */
package lookup

import app.core.ComponentHolder
import components.JavaComponents
import deserialized.LazyAnnotations
import reflectjava.JavaFieldHandle

abstract class LookupResult {
    companion object {
        /** The annotations of a Java field, read on first use. */
        @JvmStatic
        fun annotationsFor(holder: ComponentHolder, owner: JavaFieldHandle): LazyAnnotations =
            LazyAnnotations((holder.first as JavaComponents).storage) { owner.field.annotations.toList() }
    }
}
