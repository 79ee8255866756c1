/*
 * Wraps the coordinates_input layout, whose root is a LinearLayout, in typed references to fifteen
 * of its descendants: a RadioGroup, two RadioButtons, two LinearLayouts, eight EditTexts and two
 * Spinners. Both inflate overloads build the view tree and end in bind, and callers that already
 * hold the tree can call bind directly. bind resolves every id under the root and constructs the
 * object only when all of them are found. As a result, each public field of an existing instance
 * refers to a real view, and each instance holds its own references.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class CoordinatesInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup coordiantesType;

  @NonNull
  public final RadioButton degrees;

  @NonNull
  public final LinearLayout degreesInputLayout;

  @NonNull
  public final EditText dmsLatitudeDegInput;

  @NonNull
  public final EditText dmsLatitudeMinInput;

  @NonNull
  public final EditText dmsLatitudeSInput;

  @NonNull
  public final EditText dmsLongitudeDegInput;

  @NonNull
  public final EditText dmsLongitudeMinInput;

  @NonNull
  public final EditText dmsLongitudeSInput;

  @NonNull
  public final RadioButton latLon;

  @NonNull
  public final LinearLayout latLonInputLayout;

  @NonNull
  public final Spinner latitudeAxe;

  @NonNull
  public final EditText latitudeInput;

  @NonNull
  public final Spinner longitudeAxe;

  @NonNull
  public final EditText longitudeInput;

  private CoordinatesInputBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup coordiantesType, @NonNull RadioButton degrees,
      @NonNull LinearLayout degreesInputLayout, @NonNull EditText dmsLatitudeDegInput,
      @NonNull EditText dmsLatitudeMinInput, @NonNull EditText dmsLatitudeSInput,
      @NonNull EditText dmsLongitudeDegInput, @NonNull EditText dmsLongitudeMinInput,
      @NonNull EditText dmsLongitudeSInput, @NonNull RadioButton latLon,
      @NonNull LinearLayout latLonInputLayout, @NonNull Spinner latitudeAxe,
      @NonNull EditText latitudeInput, @NonNull Spinner longitudeAxe,
      @NonNull EditText longitudeInput) {
    this.rootView = rootView;
    this.coordiantesType = coordiantesType;
    this.degrees = degrees;
    this.degreesInputLayout = degreesInputLayout;
    this.dmsLatitudeDegInput = dmsLatitudeDegInput;
    this.dmsLatitudeMinInput = dmsLatitudeMinInput;
    this.dmsLatitudeSInput = dmsLatitudeSInput;
    this.dmsLongitudeDegInput = dmsLongitudeDegInput;
    this.dmsLongitudeMinInput = dmsLongitudeMinInput;
    this.dmsLongitudeSInput = dmsLongitudeSInput;
    this.latLon = latLon;
    this.latLonInputLayout = latLonInputLayout;
    this.latitudeAxe = latitudeAxe;
    this.latitudeInput = latitudeInput;
    this.longitudeAxe = longitudeAxe;
    this.longitudeInput = longitudeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
   * layout_ attributes in XML are not applied until the view is added to some container.
   */
  @NonNull
  public static CoordinatesInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatesInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, while a non-null parent still lets it
    // create fitting layout parameters for the root; attaching by hand afterwards keeps root as
    // the layout's own view rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.coordinates_input, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id fails with the exception
    // from bind.
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order beneath rootView and stops at the first one not found;
   * rootView must be a LinearLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static CoordinatesInputBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each id is stored before its lookup: if coordiantes_type were absent, id would still equal
      // R.id.coordiantes_type after the break, and the error would name that view.
      id = R.id.coordiantes_type;
      RadioGroup coordiantesType = ViewBindings.findChildViewById(rootView, id);
      if (coordiantesType == null) {
        break missingId;
      }

      id = R.id.degrees;
      RadioButton degrees = ViewBindings.findChildViewById(rootView, id);
      if (degrees == null) {
        break missingId;
      }

      id = R.id.degrees_input_layout;
      LinearLayout degreesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (degreesInputLayout == null) {
        break missingId;
      }

      id = R.id.dms_latitude_deg_input;
      EditText dmsLatitudeDegInput = ViewBindings.findChildViewById(rootView, id);
      if (dmsLatitudeDegInput == null) {
        break missingId;
      }

      id = R.id.dms_latitude_min_input;
      EditText dmsLatitudeMinInput = ViewBindings.findChildViewById(rootView, id);
      if (dmsLatitudeMinInput == null) {
        break missingId;
      }

      id = R.id.dms_latitude_s_input;
      EditText dmsLatitudeSInput = ViewBindings.findChildViewById(rootView, id);
      if (dmsLatitudeSInput == null) {
        break missingId;
      }

      id = R.id.dms_longitude_deg_input;
      EditText dmsLongitudeDegInput = ViewBindings.findChildViewById(rootView, id);
      if (dmsLongitudeDegInput == null) {
        break missingId;
      }

      id = R.id.dms_longitude_min_input;
      EditText dmsLongitudeMinInput = ViewBindings.findChildViewById(rootView, id);
      if (dmsLongitudeMinInput == null) {
        break missingId;
      }

      id = R.id.dms_longitude_s_input;
      EditText dmsLongitudeSInput = ViewBindings.findChildViewById(rootView, id);
      if (dmsLongitudeSInput == null) {
        break missingId;
      }

      id = R.id.lat_lon;
      RadioButton latLon = ViewBindings.findChildViewById(rootView, id);
      if (latLon == null) {
        break missingId;
      }

      id = R.id.lat_lon_input_layout;
      LinearLayout latLonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (latLonInputLayout == null) {
        break missingId;
      }

      id = R.id.latitude_axe;
      Spinner latitudeAxe = ViewBindings.findChildViewById(rootView, id);
      if (latitudeAxe == null) {
        break missingId;
      }

      id = R.id.latitude_input;
      EditText latitudeInput = ViewBindings.findChildViewById(rootView, id);
      if (latitudeInput == null) {
        break missingId;
      }

      id = R.id.longitude_axe;
      Spinner longitudeAxe = ViewBindings.findChildViewById(rootView, id);
      if (longitudeAxe == null) {
        break missingId;
      }

      id = R.id.longitude_input;
      EditText longitudeInput = ViewBindings.findChildViewById(rootView, id);
      if (longitudeInput == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new CoordinatesInputBinding((LinearLayout) rootView, coordiantesType, degrees,
          degreesInputLayout, dmsLatitudeDegInput, dmsLatitudeMinInput, dmsLatitudeSInput,
          dmsLongitudeDegInput, dmsLongitudeMinInput, dmsLongitudeSInput, latLon, latLonInputLayout,
          latitudeAxe, latitudeInput, longitudeAxe, longitudeInput);
    }
    // Converts the numeric id to its full resource name, such as
    // lt.bratero.fieldsareameasure:id/latitude_input, so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as an exception instead of being returned as null, so no caller
    // ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
