/*
 * Binds the gps_settings_usb_view layout, exposing its LinearLayout root and eight typed children
 * as final fields: two AppCompatButton controls, five Spinner controls and a GPSStatusView.
 * Callers either inflate a new tree or pass an existing root to bind. bind checks the eight
 * children one after another and either builds the holder or throws a NullPointerException naming
 * the first one it could not find, so a partly filled holder cannot exist.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.gps.GPSStatusView;

public final class GpsSettingsUsbViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton apply;

  @NonNull
  public final Spinner baudRates;

  @NonNull
  public final Spinner dataBits;

  @NonNull
  public final Spinner flowControl;

  @NonNull
  public final Spinner parity;

  @NonNull
  public final AppCompatButton resetDefaults;

  @NonNull
  public final GPSStatusView statusViewUsb;

  @NonNull
  public final Spinner stopBits;

  /**
   * Five of the arguments are Spinner and two are AppCompatButton, so swapping two of the same
   * type still compiles but binds fields to the wrong views; bind passes them in field order.
   */
  private GpsSettingsUsbViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton apply, @NonNull Spinner baudRates, @NonNull Spinner dataBits,
      @NonNull Spinner flowControl, @NonNull Spinner parity, @NonNull AppCompatButton resetDefaults,
      @NonNull GPSStatusView statusViewUsb, @NonNull Spinner stopBits) {
    this.rootView = rootView;
    this.apply = apply;
    this.baudRates = baudRates;
    this.dataBits = dataBits;
    this.flowControl = flowControl;
    this.parity = parity;
    this.resetDefaults = resetDefaults;
    this.statusViewUsb = statusViewUsb;
    this.stopBits = stopBits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSettingsUsbViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and the layout parameters on its
    // XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSettingsUsbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose; parent only provides layout parameters, the explicit addView
    // below does the attaching, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.gps_settings_usb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSettingsUsbViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name it; it is assigned
    // before each search, never after.
    int id;
    // Lookups stop at the first failure: if the first five children are present but resetDefaults
    // is missing, id equals R.id.resetDefaults when the block exits, the message names it, and
    // status_view_usb and stop_bits are never searched.
    missingId: {
      id = R.id.apply;
      AppCompatButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.baud_rates;
      Spinner baudRates = ViewBindings.findChildViewById(rootView, id);
      if (baudRates == null) {
        break missingId;
      }

      id = R.id.data_bits;
      Spinner dataBits = ViewBindings.findChildViewById(rootView, id);
      if (dataBits == null) {
        break missingId;
      }

      id = R.id.flowControl;
      Spinner flowControl = ViewBindings.findChildViewById(rootView, id);
      if (flowControl == null) {
        break missingId;
      }

      id = R.id.parity;
      Spinner parity = ViewBindings.findChildViewById(rootView, id);
      if (parity == null) {
        break missingId;
      }

      id = R.id.resetDefaults;
      AppCompatButton resetDefaults = ViewBindings.findChildViewById(rootView, id);
      if (resetDefaults == null) {
        break missingId;
      }

      id = R.id.status_view_usb;
      GPSStatusView statusViewUsb = ViewBindings.findChildViewById(rootView, id);
      if (statusViewUsb == null) {
        break missingId;
      }

      id = R.id.stop_bits;
      Spinner stopBits = ViewBindings.findChildViewById(rootView, id);
      if (stopBits == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new GpsSettingsUsbViewBinding((LinearLayout) rootView, apply, baudRates, dataBits,
          flowControl, parity, resetDefaults, statusViewUsb, stopBits);
    }
    // The resource name is looked up only on this failure path, so a successful bind does no
    // resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
