/*
 * Static dialogs that drive editing, deleting and abandoning measurements on the map. Every
 * builder uses App.getContext(), and several branches cast that same context to ActivityDrawer, so
 * it must be that activity at call time. The edit menus map list positions to actions: rebuilding
 * the GUI for shape editing, opening CoordinatesEnterDialog, or starting the matching save
 * activity for a result. The delete and end dialogs act on whatever Data reports as the current
 * measuring when the button is pressed, then return the map to FreeMapState.
 */
package lt.bratero.fieldsareameasure.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.gui.GuiFactory;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.states.map_states.FreeMapState;
import lt.bratero.fieldsareameasure.views.activities.ActivityDistanceSave;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.ActivityFieldSave;
import lt.bratero.fieldsareameasure.views.activities.ActivitySavePoi;

public class MeasuresDialogs {

    /**
     * Positions in R.array.edit_modes must line up with the cases: 0 edits the shape and 1 edits
     * its information; any other position does nothing.
     */
    public static void chooseEditMode(final MeasurementModelInterface measuringModel) {

        //noinspection all
        AlertDialog.Builder build = new AlertDialog.Builder(App.getContext());
        build.setTitle(R.string.g_edit_btn)
                .setCancelable(true)
                .setNegativeButton(R.string.dialog_action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setItems(R.array.edit_modes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                FirebaseAnalytics.INSTANCE.sendMapItemEdit("edit_shape");
                                // POI models get buildGui(4) and every other type buildGui(1); the
                                // shape is then marked for editing and the tool set from the
                                // type's numeral, in the same order as in choosePoiEditMode.
                                if (measuringModel.getType() == ShapeType.POI) {
                                    new GuiFactory().buildGui(4,
                                            measuringModel
                                    );
                                } else {
                                    new GuiFactory().buildGui(1,
                                            measuringModel
                                    );
                                }
                                measuringModel.getHelper().getShape().setForEditing();
                                Data.getInstance().setTool(measuringModel.getType().getNumeral());
                                break;
                            case 1:
                                FirebaseAnalytics.INSTANCE.sendMapItemEdit("edit_info");
                                if (measuringModel.getType() == ShapeType.POI) {
                                    // POI info opens ActivitySavePoi with request code 5, the
                                    // model id and its first coordinate, so the model needs at
                                    // least one coordinate here.
                                    ActivitySavePoi.startForResult((ActivityDrawer) App.getContext(),
                                            5,
                                            measuringModel.getId(),
                                            (LatLng) measuringModel.getCoordinateList().get(0)
                                    );
                                } else if (measuringModel.getType() == ShapeType.AREA) {
                                    // Area and distance both start their save activity with
                                    // request code 3 and an intent with no extras; any other shape
                                    // type starts nothing.
                                    Intent intent = new Intent(App.getContext(), ActivityFieldSave.class);
                                    ((ActivityDrawer) App.getContext()).startActivityForResult(intent, 3);
                                } else if (measuringModel.getType() == ShapeType.DISTANCE) {
                                    Intent intent = new Intent(App.getContext(), ActivityDistanceSave.class);
                                    ((ActivityDrawer) App.getContext()).startActivityForResult(intent, 3);
                                }

                                break;
                        }
                    }
                });
        build.show();
    }

    /**
     * Like chooseEditMode, but R.array.edit_poi_modes has three positions: 0 edits the shape, 1
     * opens the coordinate dialog and 2 edits information, so the array order must match these
     * cases.
     */
    public static void choosePoiEditMode(final MeasurementModelInterface measuringModel) {

        //noinspection all
        AlertDialog.Builder build = new AlertDialog.Builder(App.getContext());
        build.setTitle(R.string.g_edit_btn)
                .setCancelable(true)
                .setNegativeButton(R.string.dialog_action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setItems(R.array.edit_poi_modes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                FirebaseAnalytics.INSTANCE.sendMapItemEdit("edit_shape");
                                if (measuringModel.getType() == ShapeType.POI) {
                                    new GuiFactory().buildGui(4,
                                            measuringModel
                                    );
                                } else {
                                    new GuiFactory().buildGui(1,
                                            measuringModel
                                    );
                                }
                                // The shape is marked for editing after the GUI is rebuilt, and
                                // the tool comes from the model's own type rather than a fixed
                                // number.
                                measuringModel.getHelper().getShape().setForEditing();
                                Data.getInstance().setTool(measuringModel.getType().getNumeral());
                                break;
                            case 1:
                                FirebaseAnalytics.INSTANCE.sendMapItemEdit("edit_coordinates");
                                // The coordinate dialog receives this model, so it prefills from
                                // the model's first point and passes the model itself, not a new
                                // RlPoiModel, to buildGui on OK.
                                new CoordinatesEnterDialog(App.getContext(), measuringModel).show();
                                break;
                            case 2:
                                FirebaseAnalytics.INSTANCE.sendMapItemEdit("edit_info");
                                // The info branch repeats chooseEditMode's type checks, so a
                                // non-POI model opened from this menu still reaches its save
                                // activity.
                                if (measuringModel.getType() == ShapeType.POI) {
                                    ActivitySavePoi.startForResult((ActivityDrawer) App.getContext(),
                                            5,
                                            measuringModel.getId(),
                                            (LatLng) measuringModel.getCoordinateList().get(0)
                                    );
                                } else if (measuringModel.getType() == ShapeType.AREA) {
                                    Intent intent = new Intent(App.getContext(), ActivityFieldSave.class);
                                    ((ActivityDrawer) App.getContext()).startActivityForResult(intent, 3);
                                } else if (measuringModel.getType() == ShapeType.DISTANCE) {
                                    Intent intent = new Intent(App.getContext(), ActivityDistanceSave.class);
                                    ((ActivityDrawer) App.getContext()).startActivityForResult(intent, 3);
                                }

                                break;
                        }
                    }
                });

        build.show();
    }

    public static void deleteMeasureConfirm() {

        //noinspection all
        AlertDialog.Builder build = new AlertDialog.Builder(App.getContext());
        build.setTitle(R.string.delete_measure)
                .setCancelable(true)
                .setPositiveButton(R.string.dialog_action_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The measurement is read when Delete is pressed, not when the dialog
                        // opens; if none is current, the dialog just closes and nothing changes.
                        MeasurementModelInterface measure = Data.getInstance().getCurrentMeasuring();
                        if (measure != null) {
                            // The shape is deleted through its helper, the GUI is cleared and the
                            // map state reset, and only then is the model removed from Data's
                            // measurements list.
                            measure.getHelper().delete();
                            Data.getInstance().getGui().clearGuiWithMeasure();
                            Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
                            Data.getInstance().getMeasurements().remove(measure);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_action_cancel, new DialogInterface.OnClickListener() {
                    // Cancel only dismisses the dialog and leaves the measurement untouched.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        build.show();
    }

    public static void endMeasuring(){

        //noinspection all
        AlertDialog.Builder build = new AlertDialog.Builder(App.getContext());
        build.setTitle(R.string.end_measure_without_saving)
                .setCancelable(true)
                .setPositiveButton(R.string.g_yes_btn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (Data.getInstance().getCurrentMeasuring() != null) {
                            // Unsaved changes are discarded by restoring the shape's initial
                            // state; with no current measuring this is skipped, but the GUI is
                            // still cleared and the free state set.
                            Data.getInstance().getCurrentMeasuring().getHelper().getShape().restoreInitialState();
                        }

                        // clearGui is used here, whereas the delete path calls
                        // clearGuiWithMeasure.
                        Data.getInstance().getGui().clearGui();
                        Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
                    }
                })
                .setNegativeButton(R.string.g_no_btn, new DialogInterface.OnClickListener() {
                    // No keeps measuring as it was; the dialog just closes.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        try {
            build.show();
        }catch (WindowManager.BadTokenException ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
