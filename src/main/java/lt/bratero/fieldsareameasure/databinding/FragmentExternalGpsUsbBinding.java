/*
 * Binds fragment_external_gps_usb, a RelativeLayout screen, to typed fields. It has a scroll view,
 * top and bottom CustomHeightView insets, a GPSSelectView, a GPSUSBSettingsView and two included
 * settings panels. bind looks up each child by id, turns the two included panels into their own
 * nested bindings, reuses the root as root, and constructs the result; inflate builds the tree and
 * delegates to bind. The first missing id aborts binding with an exception naming it.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.gps.GPSSelectView;
import lt.bratero.fieldsareameasure.views.components.gps.GPSUSBSettingsView;

public final class FragmentExternalGpsUsbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GpsSettingsBluetoothViewBinding bluetoothSettings;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final GPSSelectView gpsSelector;

  @NonNull
  public final GpsSettingsInternalViewBinding internalSettings;

  /**
   * Same object as rootView and getRoot(); assigned from the cast root, not looked up.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomHeightView topInset;

  @NonNull
  public final GPSUSBSettingsView usbSettings;

  private FragmentExternalGpsUsbBinding(@NonNull RelativeLayout rootView,
      @NonNull GpsSettingsBluetoothViewBinding bluetoothSettings,
      @NonNull CustomHeightView bottomInset, @NonNull GPSSelectView gpsSelector,
      @NonNull GpsSettingsInternalViewBinding internalSettings, @NonNull RelativeLayout root,
      @NonNull ScrollView scrollView, @NonNull CustomHeightView topInset,
      @NonNull GPSUSBSettingsView usbSettings) {
    this.rootView = rootView;
    this.bluetoothSettings = bluetoothSettings;
    this.bottomInset = bottomInset;
    this.gpsSelector = gpsSelector;
    this.internalSettings = internalSettings;
    this.root = root;
    this.scrollView = scrollView;
    this.topInset = topInset;
    this.usbSettings = usbSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalGpsUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalGpsUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_external_gps_usb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalGpsUsbBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Order matters for error reporting. bluetooth_settings is checked first, so if both included
    // panels are missing, the message names bluetooth_settings.
    missingId: {
      id = R.id.bluetooth_settings;
      View bluetoothSettings = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSettings == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups. If it throws, the remaining
      // lookups never run and the missingId path is skipped.
      GpsSettingsBluetoothViewBinding binding_bluetoothSettings = GpsSettingsBluetoothViewBinding.bind(bluetoothSettings);

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.gpsSelector;
      GPSSelectView gpsSelector = ViewBindings.findChildViewById(rootView, id);
      if (gpsSelector == null) {
        break missingId;
      }

      id = R.id.internal_settings;
      View internalSettings = ViewBindings.findChildViewById(rootView, id);
      if (internalSettings == null) {
        break missingId;
      }
      GpsSettingsInternalViewBinding binding_internalSettings = GpsSettingsInternalViewBinding.bind(internalSettings);

      // Cast rather than searched, so it sets no id and has no null check. It throws
      // ClassCastException for a root of another type.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      id = R.id.usb_settings;
      GPSUSBSettingsView usbSettings = ViewBindings.findChildViewById(rootView, id);
      if (usbSettings == null) {
        break missingId;
      }

      return new FragmentExternalGpsUsbBinding((RelativeLayout) rootView, binding_bluetoothSettings,
          bottomInset, gpsSelector, binding_internalSettings, root, scrollView, topInset,
          usbSettings);
    }
    // Reached only by a break, with id still holding the last id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
