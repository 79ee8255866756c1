/*
 * Binds the gps_settings_bluetooth_view layout, exposing its LinearLayout root and seven typed
 * children: two LinearLayout containers, an ImageView, a TextView, a Spinner, a ProgressBar and a
 * GPSStatusView. inflate builds the tree and hands the root to bind, and bind also works on a tree
 * inflated elsewhere. Either path yields a holder whose fields are all non-null, or a
 * NullPointerException naming the child that was absent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.gps.GPSStatusView;

public final class GpsSettingsBluetoothViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to LinearLayout, so a root of another type
   * throws ClassCastException before it can reach this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonConnect;

  @NonNull
  public final LinearLayout buttonRefresh;

  @NonNull
  public final ImageView connect;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final Spinner pairedDevices;

  @NonNull
  public final ProgressBar refreshIndeterminate;

  @NonNull
  public final GPSStatusView statusViewBluetooth;

  private GpsSettingsBluetoothViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonConnect, @NonNull LinearLayout buttonRefresh,
      @NonNull ImageView connect, @NonNull TextView connectText, @NonNull Spinner pairedDevices,
      @NonNull ProgressBar refreshIndeterminate, @NonNull GPSStatusView statusViewBluetooth) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.buttonRefresh = buttonRefresh;
    this.connect = connect;
    this.connectText = connectText;
    this.pairedDevices = pairedDevices;
    this.refreshIndeterminate = refreshIndeterminate;
    this.statusViewBluetooth = statusViewBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSettingsBluetoothViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the layout parameters declared on
    // its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSettingsBluetoothViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build layout parameters; attaching is done separately so
    // both cases end in the same bind call, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_settings_bluetooth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSettingsBluetoothViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the view that failed; if
    // button_connect and button_refresh exist but connect is absent, the block exits at the third
    // step, the message names connect, and the later four views are never checked.
    missingId: {
      id = R.id.button_connect;
      LinearLayout buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.button_refresh;
      LinearLayout buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.connect;
      ImageView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connect_text;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      Spinner pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.refresh_indeterminate;
      ProgressBar refreshIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (refreshIndeterminate == null) {
        break missingId;
      }

      id = R.id.status_view_bluetooth;
      GPSStatusView statusViewBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBluetooth == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which keeps the @NonNull promise on
      // every public field.
      return new GpsSettingsBluetoothViewBinding((LinearLayout) rootView, buttonConnect,
          buttonRefresh, connect, connectText, pairedDevices, refreshIndeterminate,
          statusViewBluetooth);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
