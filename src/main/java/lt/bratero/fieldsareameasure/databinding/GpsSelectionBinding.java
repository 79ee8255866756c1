/*
 * Wraps the gps_selection layout in a holder with typed references to its LinearLayout root and
 * three AppCompatImageView children, so callers reach them without repeated id lookups. Either
 * inflate overload builds the view tree and passes its root to bind, which looks up each child by
 * id and either returns the filled holder or throws naming the first child it could not find.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class GpsSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bluetoothGps;

  @NonNull
  public final AppCompatImageView internalGps;

  @NonNull
  public final AppCompatImageView usbGps;

  /**
   * Private, so instances come only from bind, after each of the three lookups has returned a
   * non-null view.
   */
  private GpsSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bluetoothGps, @NonNull AppCompatImageView internalGps,
      @NonNull AppCompatImageView usbGps) {
    this.rootView = rootView;
    this.bluetoothGps = bluetoothGps;
    this.internalGps = internalGps;
    this.usbGps = usbGps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // parameters and the view is added by hand below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.gps_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSelectionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the failing id after a break; for
    // example, if bluetooth_gps and internal_gps are found but usb_gps is not, the message names
    // usb_gps.
    int id;
    missingId: {
      id = R.id.bluetooth_gps;
      AppCompatImageView bluetoothGps = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothGps == null) {
        break missingId;
      }

      id = R.id.internal_gps;
      AppCompatImageView internalGps = ViewBindings.findChildViewById(rootView, id);
      if (internalGps == null) {
        break missingId;
      }

      id = R.id.usb_gps;
      AppCompatImageView usbGps = ViewBindings.findChildViewById(rootView, id);
      if (usbGps == null) {
        break missingId;
      }

      return new GpsSelectionBinding((LinearLayout) rootView, bluetoothGps, internalGps, usbGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
