/*
 * Runs one of several actions on an ActivityImportSelection, chosen by the byte mode fixed at
 * construction, and returns Unit2.INSTANCE so it can act as a ValueProducer callback. Mode 0
 * checks the selection: with nothing selected it shows a toast, with one to five items it opens
 * the group picker, and with six or more it shows a confirmation dialog whose confirm action is a
 * new instance in mode 1. The other modes submit the selection, finish the activity, show the
 * cancel approval dialog, start the import manager's result launcher, run the menu action, or
 * toggle the loading flag.
 */
package unnamed;

import android.widget.Toast;

import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;

public final class ImportSelectionAction implements ValueProducer {
    /**
     * Picks the branch in invoke; any value outside 0 to 8 reaches the default branch, which
     * toggles loading.
     */
    public final byte mode;
    public final ActivityImportSelection activity;

    public ImportSelectionAction(ActivityImportSelection activityimportselection, byte mode) {
        this.mode = mode;
        this.activity = activityimportselection;
    }

    /**
     * Every branch returns Unit2.INSTANCE; the real work is the side effect on the activity.
     */
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit2 unit = Unit2.INSTANCE;
        ActivityImportSelection activityImportSelection = this.activity;
        switch (mode) {
            case 0:
                int i2 = ActivityImportSelection.DEFAULT_FLAGS;
                if (activityImportSelection.getSelectedIndices().isEmpty()) {
                    Toast.makeText(activityImportSelection, R.string.please_select_a_graph_in_the_list, 0).show();
                } else {
                    int size = activityImportSelection.getSelectedIndices().size();
                    // A nonempty selection of 1 to 5 goes straight to the picker; for example, 3
                    // items skip the dialog, while 6 items reach the confirmation.
                    if (1 <= size && size < 6) {
                        activityImportSelection.showGroupPicker();
                    } else {
                        // Ask for confirmation before importing many items at once
                        int size2 = activityImportSelection.getSelectedIndices().size();
                        LanguageDialog languageDialog = new LanguageDialog(activityImportSelection);
                        String string = activityImportSelection.getString(R.string.warning);
                        languageDialog.title.setValue(string);
                        // The selected count is formatted into the warning message.
                        String string2 = activityImportSelection.getString(R.string.are_you_sure_you_want_to_import_selected_graph, Integer.valueOf(size2));
                        languageDialog.message.setValue(string2);
                        String string3 = activityImportSelection.getString(2132017889);
                        languageDialog.confirmText.setValue(string3);
                        String string4 = activityImportSelection.getString(2132017707);
                        ((StateHolder) languageDialog.cancelText).setValue(string4);
                        // Confirming re-enters this class in mode 1, which only opens the group
                        // picker, so the size check is not run again.
                        languageDialog.onConfirm = new ImportSelectionAction(activityImportSelection, (byte) 1);
                        languageDialog.onCancel = new SimpleAction((byte) 4);
                        languageDialog.show();
                    }
                }
                return unit;
            case 1:
                int i3 = ActivityImportSelection.DEFAULT_FLAGS;
                activityImportSelection.showGroupPicker();
                return unit;
            case 2:
                int i4 = ActivityImportSelection.DEFAULT_FLAGS;
                // The preview helper is cleared before submitting; modes 2 and 3 do exactly the
                // same.
                activityImportSelection.mapPreviewHelper = null;
                activityImportSelection.submitSelection();
                return unit;
            case 3:
                int i5 = ActivityImportSelection.DEFAULT_FLAGS;
                activityImportSelection.mapPreviewHelper = null;
                activityImportSelection.submitSelection();
                return unit;
            case 4:
                int i6 = ActivityImportSelection.DEFAULT_FLAGS;
                activityImportSelection.finish();
                return unit;
            case 5:
                int i7 = ActivityImportSelection.DEFAULT_FLAGS;
                activityImportSelection.finish();
                return unit;
            case 6:
                int i8 = ActivityImportSelection.DEFAULT_FLAGS;
                activityImportSelection.showCancelApprovalDialog();
                return unit;
            case 7:
                int i9 = ActivityImportSelection.DEFAULT_FLAGS;
                GeometryUtils2 geometryUtils = activityImportSelection.importManager;
                // Mode 7 needs both the import manager and its launcher to be set; if either is
                // null, throwUninitialized is called with the field name and the following throw
                // null stops the branch.
                if (geometryUtils == null) {
                    RuntimeChecks.throwUninitialized("importManager");
                    throw null;
                }
                ResultLauncher launcher = (ResultLauncher) geometryUtils.resultLauncher;
                if (launcher == null) {
                    RuntimeChecks.throwUninitialized("mActivityResultLauncher");
                    throw null;
                }
                launcher.start(new LaunchRequest(RequestMode.DEFAULT_MODE), null);
                return unit;
            case 8:
                int i10 = ActivityImportSelection.DEFAULT_FLAGS;
                activityImportSelection.onMenuAction();
                return unit;
            default:
                int i11 = ActivityImportSelection.DEFAULT_FLAGS;
                StateHolder stateHolder = activityImportSelection.loading;
                // Negates the loading flag; when it ends up false, the filter text is reset to an
                // empty string.
                stateHolder.setValue(Boolean.valueOf(true ^ ((Boolean) stateHolder.getValue()).booleanValue()));
                if (!((Boolean) stateHolder.getValue()).booleanValue()) {
                    activityImportSelection.filterText.setValue("");
                }
                return unit;
        }
    }
}
