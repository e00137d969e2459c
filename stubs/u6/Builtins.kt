// kotlin-reflect's KotlinBuiltIns (u6.i) and StandardNames.FqNames (u6.n_2) under their scrambled
// names: the stand-ins in builtins; and a stand-in for StandardNames (u6.o_2).
package u6

import kotlin.reflect.jvm.internal.impl.name.FqName

typealias i = builtins.BuiltIns

typealias n_2 = builtins.BuiltinNames

object o_2 {
    /** {@code RESULT_FQ_NAME}. */
    @JvmField
    val h = FqName("kotlin.Result")
}
