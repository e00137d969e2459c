package b1;

import android.content.Context;

/** Stand-in for navigation's {@code NavContext} under its scrambled name: the context destination names are looked up in. */
public final class o_2 {
    public final Context a;

    public o_2(Context context, boolean defaults) {
        this.a = context;
    }
}
