// Stand-ins for library internals that RendererVisitor's library pieces read as fields: the real
// classes keep them private, package-private or internal, so these read and write the real
// fields through reflection (CoordinatorLayout, BottomSheetBehavior, SwipeDismissBehavior,
// WindowInsetsCompat, lifecycle's ViewModelInitializer).
package app.metrics

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import viewcompat.InsetsImpl
import androidx.core.view.WindowInsetsCompat
import kotlin.reflect.KClass

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

var CoordinatorLayout.mLastInsets: WindowInsetsCompat?
    get() = field(CoordinatorLayout::class.java, "mLastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(CoordinatorLayout::class.java, "mLastInsets").set(this, value)

var CoordinatorLayout.mDrawStatusBarBackground: Boolean
    get() = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

/**
 * Builds a new InsetsImpl around the insets on each read, unlike the members around it:
 * WindowInsetsCompat keeps its implementation in a private field, and this does not read that
 * field.
 */
val WindowInsetsCompat.impl: InsetsImpl
    get() = InsetsImpl(this)

@Suppress("UNCHECKED_CAST")
val BottomSheetBehavior<*>.callbacks: ArrayList<BottomSheetBehavior.BottomSheetCallback>
    get() = field(BottomSheetBehavior::class.java, "callbacks").get(this) as ArrayList<BottomSheetBehavior.BottomSheetCallback>

val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = field(SwipeDismissBehavior::class.java, "swipeDirection").getInt(this)

val ViewModelInitializer<*>.clazz: KClass<*>
    get() = (field(ViewModelInitializer::class.java, "clazz").get(this) as Class<*>).kotlin

@Suppress("UNCHECKED_CAST")
val ViewModelInitializer<*>.initializer: CreationExtras.() -> Any?
    get() = field(ViewModelInitializer::class.java, "initializer").get(this) as CreationExtras.() -> Any?
