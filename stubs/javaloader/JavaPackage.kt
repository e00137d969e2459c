// Stand-ins for kotlin-reflect's LazyJavaPackageFragment and LazyJavaPackageScope under their bare
// package: a fragment's scope finds a class descriptor for a Java class.
package javaloader

import kotlin.reflect.jvm.internal.impl.name.Name
import descriptors.ClassDescriptor
import reflectjava.ReflectJavaClass

interface JavaPackageScope {
    fun findClassifierByJavaClass(name: Name, javaClass: ReflectJavaClass): ClassDescriptor?
}

interface JavaPackageFragment {
    val packageScope: PackageScope

    interface PackageScope {
        val javaScope: JavaPackageScope
    }
}
