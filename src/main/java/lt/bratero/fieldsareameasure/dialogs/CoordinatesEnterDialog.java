/*
 * Shows a dialog where a point is typed in either as decimal latitude and longitude or as degrees,
 * minutes and seconds with a hemisphere letter, and then places that point on the map. show()
 * inflates the layout and fills both input forms from the first coordinate of the model being
 * edited. It also wires a radio group that switches which form is visible. On OK the checked form
 * is validated, DMS values pass through degreesToDecimal, and the position is added as a shape
 * point to Data's current measuring before the camera moves to it. convert() runs the other way to
 * prefill the DMS fields, and the layout fields exist only once show() has run.
 */
package lt.bratero.fieldsareameasure.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.gui.GuiFactory;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.utils.Validator;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public class CoordinatesEnterDialog {
    /**
     * Model whose first coordinate prefills the inputs and is handed to buildGui on OK; when null,
     * a new RlPoiModel is created instead.
     */
    private MeasurementModelInterface poiEdit;
    private Context ctx;
    private Validator validator;
    /**
     * These three view fields are assigned only inside show() and are shared with
     * showDegreesInput, showLatLonInput and the OK handler, so those need show() to have run
     * first.
     */
    private LinearLayout latLonLayout;
    private LinearLayout degreesLayout;
    private RadioGroup coordinatesType;

    public CoordinatesEnterDialog(Context context, MeasurementModelInterface poiToEdit) {
        this.ctx = context;
        this.validator = new Validator(ctx);
        this.poiEdit = poiToEdit;
    }

    /**
     * Splits a decimal position into DMS strings for the form. The sign of each value becomes the
     * axis letter. The absolute value is formatted with Location.convert in FORMAT_SECONDS (2),
     * giving "degrees:minutes:seconds", which split(":") cuts into three parts. For example,
     * latitude -54.26 yields axis "S" with 54 degrees, 15 minutes and seconds near 36.
     */
    private DMSCoordinates convert(double latitude, double longitude) {
        String latAxis;
        String latDegrees;
        String latMinutes;
        String latSeconds;
        String lonAxis;
        String lonDegrees;
        String lonMinutes;
        String lonSeconds;

        // Zero counts as north here, and a zero longitude below counts as east.
        if (latitude < 0.0d) {
            latAxis = "S";
        } else {
            latAxis = "N";
        }
        // Math.abs is needed because the sign is already carried by the axis letter; a negative
        // input would also put a minus into the degrees text.
        String[] latSplit = Location.convert(Math.abs(latitude), 2).split(":");
        latDegrees = latSplit[0];
        latMinutes = latSplit[1];
        latSeconds = latSplit[2];

        if (longitude < 0.0d) {
            lonAxis = "W";
        } else {
            lonAxis = "E";
        }
        String[] lonSplit = Location.convert(Math.abs(longitude), 2).split(":");
        lonDegrees = lonSplit[0];
        lonMinutes = lonSplit[1];
        lonSeconds = lonSplit[2];

        return new DMSCoordinates(latAxis, latDegrees, latMinutes, latSeconds, lonAxis, lonDegrees, lonMinutes, lonSeconds);
    }

    /**
     * Inverse of convert(). For example, 54, 15, 36, "S" gives 54 + (36/60 + 15)/60 = 54.26, and
     * then -54.26. "s" or "w" (any case) or a negative degree negate the result, so the spinner
     * items must be exactly those letters.
     */
    private double degreesToDecimal(double degree, double minute, double second, String direction) {
        // seconds are folded into minutes, minutes into degrees
        double result = Math.abs(degree) + ((second / (double) 60.0) + minute) / (double) 60.0;

        // The sign is applied once. abs() drops the input sign first and the OR negates only once,
        // so a negative degree with "S" gives the same result as a positive one: -10, 0, 0, "S"
        // returns -10, not 10.
        if (degree < 0 || direction.equalsIgnoreCase("s") || direction.equalsIgnoreCase("w")) {
            result = 0.0 - result;
        }
        return result;
    }

    /**
     * Switches to the DMS form and also checks the matching radio button, so the group and the
     * visible form stay in step whichever side starts the switch.
     */
    private void showDegreesInput() {
        latLonLayout.setVisibility(View.GONE);
        degreesLayout.setVisibility(View.VISIBLE);
        coordinatesType.check(R.id.degrees);
    }

    private void showLatLonInput() {
        latLonLayout.setVisibility(View.VISIBLE);
        degreesLayout.setVisibility(View.GONE);
        coordinatesType.check(R.id.lat_lon);
    }

    public void show() {
        ArrayAdapter<CharSequence> latitudeAxeAdapter = ArrayAdapter.createFromResource(ctx,
                R.array.axesLatitude, android.R.layout.simple_spinner_item);
        latitudeAxeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> longitudeAxeAdapter = ArrayAdapter.createFromResource(ctx,
                R.array.axesLongitude, android.R.layout.simple_spinner_item);
        longitudeAxeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The context must be an ActivityDrawer, or this cast throws ClassCastException; its
        // inflater builds the dialog view with no parent.
        View dialog_view = ((ActivityDrawer) ctx).getLayoutInflater().inflate(R.layout.coordinates_input, null);
        latLonLayout = (LinearLayout) dialog_view.findViewById(R.id.lat_lon_input_layout);
        degreesLayout = (LinearLayout) dialog_view.findViewById(R.id.degrees_input_layout);
        coordinatesType = (RadioGroup) dialog_view.findViewById(R.id.coordiantes_type);
        // The checked id decides which form is visible, and the OK handler later reads the same
        // checked id to choose which form to validate and convert.
        coordinatesType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.degrees:
                        showDegreesInput();
                        break;
                    case R.id.lat_lon:
                        showLatLonInput();
                        break;
                    default:
                        Log.e("CoordinatesEnterDialog", "Something wrong. No suitable radio button");
                        break;
                }
            }
        });
        final EditText latInput = dialog_view.findViewById(R.id.latitude_input);
        final EditText lonInput = dialog_view.findViewById(R.id.longitude_input);
        // Prefill only when editing a model with at least one coordinate; the decimal fields get
        // the first point rounded to 6 places.
        if (poiEdit != null && poiEdit.getCoordinateList().size() > 0) {
            latInput.setText(String.valueOf(Utils.round(poiEdit.getCoordinateList().get(0).latitude, 6)));
            lonInput.setText(String.valueOf(Utils.round(poiEdit.getCoordinateList().get(0).longitude, 6)));
        }

        final EditText dmsLatitudeDegInput = dialog_view.findViewById(R.id.dms_latitude_deg_input);
        final EditText dmsLatitudeMinInput = dialog_view.findViewById(R.id.dms_latitude_min_input);
        final EditText dmsLatitudeSInput = dialog_view.findViewById(R.id.dms_latitude_s_input);
        final Spinner dmsLatitudeAxe = dialog_view.findViewById(R.id.latitude_axe);
        dmsLatitudeAxe.setAdapter(latitudeAxeAdapter);
        final EditText dmsLongitudeDegInput = dialog_view.findViewById(R.id.dms_longitude_deg_input);
        final EditText dmsLongitudeMinInput = dialog_view.findViewById(R.id.dms_longitude_min_input);
        final EditText dmsLongitudeSInput = dialog_view.findViewById(R.id.dms_longitude_s_input);
        final Spinner dmsLongitudeAxe = dialog_view.findViewById(R.id.longitude_axe);
        dmsLongitudeAxe.setAdapter(longitudeAxeAdapter);

        // The DMS form is filled from the same first point, so either mode shows the same position
        // when the user switches.
        if (poiEdit != null && poiEdit.getCoordinateList().size() > 0) {
            CoordinatesEnterDialog.DMSCoordinates coordinates = convert(poiEdit.getCoordinateList().get(0).latitude,
                    poiEdit.getCoordinateList().get(0).longitude);
            dmsLatitudeDegInput.setText(coordinates.latDegrees);
            dmsLatitudeMinInput.setText(coordinates.latMinutes);
            dmsLatitudeSInput.setText(coordinates.latSeconds);
            // getPosition looks up the spinner item equal to the letter from convert, so the axis
            // arrays need those letters for the right item to be selected.
            dmsLatitudeAxe.setSelection(latitudeAxeAdapter.getPosition(coordinates.latAxis));
            dmsLongitudeDegInput.setText(coordinates.lonDegrees);
            dmsLongitudeMinInput.setText(coordinates.lonMinutes);
            dmsLongitudeSInput.setText(coordinates.lonSeconds);
            dmsLongitudeAxe.setSelection(longitudeAxeAdapter.getPosition(coordinates.lonAxis));
        }
        final AlertDialog poiDialog = new AlertDialog.Builder(ctx)
                .setTitle(R.string.dialog_enter_coordinates_title)
                .setView(dialog_view)
                .setPositiveButton(R.string.ok, null) //Set to null. We override the onclick
                .setNegativeButton(R.string.g_cancel_btn, null)
                .create();
        // The OK listener is attached in onShow because getButton only returns the button once the
        // dialog is shown. Replacing the button's click listener stops AlertDialog from closing by
        // itself, so invalid input keeps the dialog open and only dismiss() below closes it.
        poiDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = poiDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        boolean valid = false;
                        // Stays at 0,0 unless a valid branch replaces it, and it is read only when
                        // valid is true.
                        LatLng position = new LatLng(0.0d, 0.0d);

                        switch (coordinatesType.getCheckedRadioButtonId()) {
                            case R.id.degrees:
                                // Single | instead of || evaluates every check even after one
                                // fails, so every field goes through the validator in one pass.
                                // Degrees are bounded to -85..85 for latitude and -180..180 for
                                // longitude, minutes to 0..59 and seconds to 0..59.9.
                                if (!(validator.isEmpty(dmsLatitudeDegInput) |
                                        validator.isEmpty(dmsLatitudeMinInput) |
                                        validator.isEmpty(dmsLatitudeSInput) |
                                        validator.isNotValid(latInput) |
                                        validator.isNotValid(lonInput) |
                                        validator.isEmpty(dmsLongitudeDegInput) |
                                        validator.isEmpty(dmsLongitudeMinInput) |
                                        validator.isEmpty(dmsLongitudeSInput) |
                                        !validator.isInBounds(dmsLatitudeDegInput, -85D, 85D) |
                                        !validator.isInBounds(dmsLatitudeMinInput, 0D, 59D) |
                                        !validator.isInBounds(dmsLatitudeSInput, 0D, 59.9D) |
                                        !validator.isInBounds(dmsLongitudeDegInput, -180D, 180D) |
                                        !validator.isInBounds(dmsLongitudeMinInput, 0D, 59D) |
                                        !validator.isInBounds(dmsLongitudeSInput, 0D, 59.9D))) {
                                    valid = true;
                                    // Each axis converts on its own, with the spinner's selected
                                    // text supplying the direction letter that may negate the
                                    // value.
                                    double latitude = degreesToDecimal(
                                            Utils.getDouble(dmsLatitudeDegInput),
                                            Utils.getDouble(dmsLatitudeMinInput),
                                            Utils.getDouble(dmsLatitudeSInput),
                                            dmsLatitudeAxe.getSelectedItem().toString());
                                    double longitude = degreesToDecimal(
                                            Utils.getDouble(dmsLongitudeDegInput),
                                            Utils.getDouble(dmsLongitudeMinInput),
                                            Utils.getDouble(dmsLongitudeSInput),
                                            dmsLongitudeAxe.getSelectedItem().toString());
                                    position = new LatLng(latitude, longitude);

                                }
                                break;
                            case R.id.lat_lon:
                                // Decimal input uses the same latitude and longitude bounds as the
                                // DMS degrees, and again every check runs because of the single |.
                                if (validator.isEmpty(latInput)
                                        | validator.isEmpty(lonInput)
                                        | validator.isNotValid(latInput)
                                        | validator.isNotValid(lonInput)
                                        | !validator.isInBounds(latInput, -85D, 85D)
                                        | !validator.isInBounds(lonInput, -180D, 180D)
                                ) {
                                    valid = false;
                                } else {
                                    valid = true;
                                    position = new LatLng(Utils.getDouble(latInput), Utils.getDouble(lonInput));
                                }
                                break;
                            default:
                                // getCheckedRadioButtonId returns -1 when no button is checked,
                                // which lands here and leaves valid false so the dialog stays
                                // open.
                                Toast.makeText(ctx, R.string.select_coordinates_type, Toast.LENGTH_LONG).show();
                                break;
                        }

                        if (valid) {
                            MeasurementModelInterface measuringModel = poiEdit == null ?
                                    new RlPoiModel() :
                                    poiEdit;
                            // The point goes to whatever Data reports as the current measuring
                            // after buildGui and setTool have run, not directly to measuringModel.
                            new GuiFactory().buildGui(4, measuringModel);
                            Data.getInstance().setTool(4);
                            Data.getInstance().getCurrentMeasuring().getHelper().addShapePoint(position);
                            // Centres the map on the new point at zoom 15, then closes the dialog;
                            // this is the only path that dismisses it.
                            Data.getInstance().getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
                            poiDialog.dismiss();
                        }
                    }
                });
            }
        });

        poiDialog.show();
    }

    /**
     * Holds the eight strings produced by convert() so show() can put them straight into the DMS
     * text fields and select the axis spinners.
     */
    private static class DMSCoordinates {
        final String latAxis;
        final String latDegrees;
        final String latMinutes;
        final String latSeconds;
        final String lonAxis;
        final String lonDegrees;
        final String lonMinutes;
        final String lonSeconds;

        public DMSCoordinates(String latAxis, String latDegrees, String latMinutes, String latSeconds,
                String lonAxis, String lonDegrees, String lonMinutes, String lonSeconds) {
            this.latAxis = latAxis;
            this.latDegrees = latDegrees;
            this.latMinutes = latMinutes;
            this.latSeconds = latSeconds;
            this.lonAxis = lonAxis;
            this.lonDegrees = lonDegrees;
            this.lonMinutes = lonMinutes;
            this.lonSeconds = lonSeconds;
        }

    }
}
