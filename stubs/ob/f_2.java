package ob;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Stand-in for static helpers that R8 merged under this scrambled name: material's
 * {@code MaterialAttributes} and kotlin-reflect's type mapping.
 */
public final class f_2 {
    private f_2() {
    }

    /** {@code resolve(Context, attr)}: the attribute's value in the theme, or null. */
    public static TypedValue h0(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }

    /** {@code resolveTypedValueOrThrow(Context, attr, errorMessageComponent)}. */
    public static TypedValue j0(Context context, int attr, String errorMessageComponent) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, errorMessageComponent);
    }

    /**
     * {@code mapToJvmType}: a non-null primitive built-in maps to its JVM primitive, a nullable one
     * to its wrapper, kotlin.Any and kotlin.String to java/lang's, and any other class to its
     * internal name.
     */
    public static Object Y(types.KotlinType type, t7.r_2 factory, a9.d_2 mode) {
        String name = type.getConstructorFqName().asString();
        for (i8.c_2 primitive : i8.c_2.values()) {
            if (primitive.kotlinName.equals(name)) {
                return type.isMarkedNullable() ? factory.object(primitive.wrapperInternalName) : factory.primitive(primitive);
            }
        }
        switch (name) {
            case "kotlin.Any":
                return factory.object("java/lang/Object");
            case "kotlin.String":
                return factory.object("java/lang/String");
            default:
                return factory.object(name.replace('.', '/'));
        }
    }

    /** OkHttp's {@code headersCheckName}: throws when the header name is empty or holds a disallowed character. */
    public static void N(String name) {
        new okhttp3.Headers.Builder().add(name, "");
    }

    /** OkHttp's {@code headersCheckValue}: throws when the value of the named header holds a disallowed character. */
    public static void O(String value, String name) {
        new okhttp3.Headers.Builder().add(name.isEmpty() ? "x" : name, value);
    }

    /** OkHttp's {@code Headers.Builder.addLenient}: adds the header without further checks. */
    public static okhttp3.Headers.Builder f(okhttp3.Headers.Builder headers, String name, String value) {
        return headers.addUnsafeNonAscii(name, value);
    }
}
