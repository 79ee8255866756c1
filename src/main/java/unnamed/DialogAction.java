/*
 * Runs one of several operations on an ImportDialog, chosen by the action byte given at
 * construction; invoke always returns Unit.INSTANCE. Codes 1 to 3 run the dialog's confirm, import
 * and cancel callbacks when they are set. Code 4 posts a new code-2 action through the dialog, and
 * codes 0, 5 and any other value show the dialog.
 */
package unnamed;

import java.util.List;

import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;

public final class DialogAction implements ActionFunction {
    public final byte action;
    public final ImportDialog dialog;

    public DialogAction(ImportDialog dialog, byte action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        byte action = this.action;
        Unit unit = Unit.INSTANCE;
        ImportDialog dialog = this.dialog;
        switch (action) {
            case 0:
                {
                    int requestCode = ActivityImportSelection.requestCode;
                    dialog.show();
                    return unit;
                }
            case 1:
                {
                    ActionFunction confirmAction = dialog.confirmAction;
                    // The callbacks are optional; when one is null this action does nothing and
                    // still returns Unit.
                    if (confirmAction != null) {
                        confirmAction.invoke();
                    }
                    return unit;
                }
            case 2:
                {
                    ImportSelectionAction importAction = dialog.importAction;
                    if (importAction != null) {
                        importAction.invoke();
                    }
                    return unit;
                }
            case 3:
                {
                    ActionFunction cancelAction = dialog.cancelAction;
                    if (cancelAction != null) {
                        cancelAction.invoke();
                    }
                    return unit;
                }
            case 4:
                // A fresh code-2 action is posted, so dialog.importAction is read when the posted
                // action runs, not at this moment.
                dialog.postAction(new DialogAction(dialog, (byte) 2));
                return unit;
            case 5:
                dialog.show();
                return unit;
            default:
                {
                    List items = SelectionDefaults.ITEMS;
                    dialog.show();
                    return unit;
                }
        }
    }
}
