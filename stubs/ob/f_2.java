package ob;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Stand-in for material's {@code MaterialAttributes} (R8-merged under this scrambled name). */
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
}
