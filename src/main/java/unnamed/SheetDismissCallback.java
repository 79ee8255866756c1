/*
 * Reacts to state changes of a bottom sheet for a SheetDialog, with the behaviour chosen by the
 * stored type byte. Type 0 dismisses the dialog; any other type cancels it.
 */
package unnamed;

import android.view.View;

public final class SheetDismissCallback extends BottomSheetCallbackBase {
    public final byte type;
    public final SheetDialog dialog;

        public SheetDismissCallback(SheetDialog sheetDialog, byte b) {
        this.type = b;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onLayout(View view) {
        switch (this.type) {
            case 0:
                onShowStart(view);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
        SheetDialog sheetDialog = this.dialog;
        // Type 0 dismisses on state 5, or on state 4 when the dialog reports that collapsing
        // dismisses it. Other types cancel only on state 5, and every other state is ignored.
        switch (this.type) {
            case 0:
                if (i == 5 || (sheetDialog.isCollapseDismissible() && i == 4)) {
                    sheetDialog.dismiss();
                    return;
                }
                return;
            default:
                if (i == 5) {
                    sheetDialog.cancel();
                    return;
                }
                return;
        }
    }

    private final void onShowStart(View view) {
    }
}
