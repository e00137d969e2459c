package sheet;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for material's BottomSheetDialog under a bare name: the real dialog, with the slot for
 * its edge-to-edge callback and the sheet view, which the real one keeps private.
 */
public class SheetDialog extends BottomSheetDialog {
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }

    public FrameLayout getBottomSheet() {
        Context context = getContext();
        return findViewById(context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName()));
    }
}
