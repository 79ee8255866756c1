/*
 * Wraps an inflated dialog_edit_coordinate layout, whose root must be a ScrollView, and holds a
 * reference to each of its 23 required child views. Both inflate overloads pass their root to
 * bind. bind resolves every child once, and the private constructor only stores what bind found.
 * Nothing is looked up again after binding, so the fields stay tied to the view tree that was
 * given to bind. If any child is absent, bind throws instead of returning a partly filled binding.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogEditCoordinateBinding implements ViewBinding {
  /**
   * The root that was passed to bind, kept private and exposed only through getRoot; it is the
   * same object bind cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and is set once by the constructor to the child bind found
   * under the matching ID, so none is null on a returned binding.
   */
  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final RadioGroup coordiantesType;

  @NonNull
  public final RadioButton degrees;

  @NonNull
  public final LinearLayout degreesInputLayout;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  /**
   * The six dms EditText fields are separate lookups, so a layout lacking any one of them fails
   * bind even when the other five exist.
   */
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
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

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

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final AppCompatTextView scanTxtView;

  /**
   * Private, so instances come only from bind or inflate; it does no checks of its own and relies
   * on bind to pass views already tested for null.
   */
  private DialogEditCoordinateBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull RadioGroup coordiantesType,
      @NonNull RadioButton degrees, @NonNull LinearLayout degreesInputLayout,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull EditText dmsLatitudeDegInput,
      @NonNull EditText dmsLatitudeMinInput, @NonNull EditText dmsLatitudeSInput,
      @NonNull EditText dmsLongitudeDegInput, @NonNull EditText dmsLongitudeMinInput,
      @NonNull EditText dmsLongitudeSInput, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull RadioButton latLon,
      @NonNull LinearLayout latLonInputLayout, @NonNull Spinner latitudeAxe,
      @NonNull EditText latitudeInput, @NonNull Spinner longitudeAxe,
      @NonNull EditText longitudeInput, @NonNull LinearLayout scan,
      @NonNull AppCompatTextView scanTxtView) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.coordiantesType = coordiantesType;
    this.degrees = degrees;
    this.degreesInputLayout = degreesInputLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.dmsLatitudeDegInput = dmsLatitudeDegInput;
    this.dmsLatitudeMinInput = dmsLatitudeMinInput;
    this.dmsLatitudeSInput = dmsLatitudeSInput;
    this.dmsLongitudeDegInput = dmsLongitudeDegInput;
    this.dmsLongitudeMinInput = dmsLongitudeMinInput;
    this.dmsLongitudeSInput = dmsLongitudeSInput;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.latLon = latLon;
    this.latLonInputLayout = latLonInputLayout;
    this.latitudeAxe = latitudeAxe;
    this.latitudeInput = latitudeInput;
    this.longitudeAxe = longitudeAxe;
    this.longitudeInput = longitudeInput;
    this.scan = scan;
    this.scanTxtView = scanTxtView;
  }

  /**
   * Returns the stored root to satisfy ViewBinding; when inflate attached it, this is the view
   * that was added to the parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static DialogEditCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so the parent only supplies layout params and inflate
   * returns the layout root rather than the parent. The root is then added by hand when asked, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogEditCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws after the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Writes each ID into id before its lookup, so id names the view being sought whenever a break
   * happens. For example, if dms_latitude_min_input is absent, the eight lookups before it
   * succeed, id holds R.id.dms_latitude_min_input at the break, and no later lookup is attempted.
   */
  @NonNull
  public static DialogEditCoordinateBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Labeled block: each break skips the remaining lookups and the return and lands on the error
    // path after the block; only a run with every view present reaches the constructor call.
    missingId: {
      id = R.id.buttonsBottomBar;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when nothing matches; the result is cast to the declared variable type on
      // assignment, so a view of another class under this ID throws ClassCastException.
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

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

      id = R.id.dialogTitleTextView;
      AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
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

      id = R.id.doneButton;
      LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonTxtView;
      AppCompatTextView doneButtonTxtView = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTxtView == null) {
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

      id = R.id.scan;
      LinearLayout scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scanTxtView;
      AppCompatTextView scanTxtView = ViewBindings.findChildViewById(rootView, id);
      if (scanTxtView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here even after every child lookup has succeeded.
      return new DialogEditCoordinateBinding((ScrollView) rootView, buttonsBottomBar, cancel,
          cancelTxtView, coordiantesType, degrees, degreesInputLayout, dialogTitleTextView,
          dmsLatitudeDegInput, dmsLatitudeMinInput, dmsLatitudeSInput, dmsLongitudeDegInput,
          dmsLongitudeMinInput, dmsLongitudeSInput, doneButton, doneButtonTxtView, latLon,
          latLonInputLayout, latitudeAxe, latitudeInput, longitudeAxe, longitudeInput, scan,
          scanTxtView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
