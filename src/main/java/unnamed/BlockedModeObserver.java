/*
 * Collects boolean values from a flow and acts on the activity it holds. Kind 0 shows a
 * version-update dialog when the value is true. Any other kind opens the update screen once when
 * blocked mode is signalled. Both branches ignore false and return Unit.
 */
package unnamed;

import android.app.Dialog;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.UpdateRequiredActivity;

public final class BlockedModeObserver implements ValueCollector {
    /**
     * Picks the branch in emit: 0 handles the update dialog, and any other value handles blocked
     * mode.
     */
    public final byte kind;
    public final ActivityBase activity;

    public BlockedModeObserver(ActivityBase activityBase, byte b) {
        this.kind = b;
        this.activity = activityBase;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        byte b = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        ActivityBase activityBase = this.activity;
        switch (b) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    int dialogId = ActivityBase.updateDialogId;
                    Dialog dialog = activityBase.updateDialog;
                    // Builds a new dialog only when none is visible. The dialog is stored on the
                    // activity afterwards, so later true values see it as showing and no second
                    // dialog is stacked.
                    if (dialog == null || !dialog.isShowing()) {
                        ADTWrapper aDTWrapper = new ADTWrapper(activityBase, (byte) 4);
                        ActionDialog actionDialog = new ActionDialog(activityBase, (byte) 1);
                        String string = activityBase.getString(R.string.version_update_dialog_header);
                        // These getClass calls act as null checks on the loaded strings before
                        // they are set on the dialog.
                        string.getClass();
                        actionDialog.titleText.setValue(string);
                        String string2 = activityBase.getString(R.string.version_update_dialog_text);
                        string2.getClass();
                        actionDialog.messageText.setValue(string2);
                        String string3 = activityBase.getString(R.string.version_update_dialog_btn);
                        string3.getClass();
                        actionDialog.buttonText.setValue(string3);
                        actionDialog.onConfirm = new UpdateAction(activityBase, (byte) 1);
                        actionDialog.setOnDismissListener(new DismissAdapter(aDTWrapper));
                        actionDialog.show();
                        activityBase.updateDialog = actionDialog;
                    }
                }
                return unit;
            default:
                if (((Boolean) obj).booleanValue()) {
                    Analytics blockedMode = activityBase.blockedMode;
                    if (blockedMode == null) {
                        // A null blockedMode is reported through throwUninitialized, and the throw
                        // null after it ends the branch.
                        ObjectEquality.throwUninitialized("blockedMode");
                        throw null;
                    } else if (blockedMode.state.compareAndSet(Boolean.TRUE, Boolean.FALSE)) {
                        int defaultValue = UpdateRequiredActivity.defaultValue;
                        ShapeToken.openUpdateScreen(activityBase);
                    }
                }
                return unit;
        }
    }
}
