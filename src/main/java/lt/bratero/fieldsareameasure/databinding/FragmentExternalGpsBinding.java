/*
 * Binds the fragment_external_gps layout, a RelativeLayout screen, to typed fields. It holds text
 * views for accuracy, latlon, satellites, speed, status, last_connected and external_label, a
 * paired_devices spinner, connect and refresh buttons with a progress bar, and an included
 * toolbar. inflate creates the tree and calls bind, which looks up the twelve children in order,
 * wraps the toolbar's view in its own binding and constructs the result. A missing child stops the
 * lookups and raises an exception naming its resource id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class FragmentExternalGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final Button connect;

  @NonNull
  public final TextView externalLabel;

  @NonNull
  public final TextView lastConnected;

  @NonNull
  public final TextView latlon;

  @NonNull
  public final Spinner pairedDevices;

  @NonNull
  public final Button refresh;

  @NonNull
  public final ProgressBar refreshIndeterminate;

  @NonNull
  public final TextView satellites;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView status;

  /**
   * A nested binding for the included toolbar rather than the view itself; bind builds it from the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentExternalGpsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accuracy, @NonNull Button connect, @NonNull TextView externalLabel,
      @NonNull TextView lastConnected, @NonNull TextView latlon, @NonNull Spinner pairedDevices,
      @NonNull Button refresh, @NonNull ProgressBar refreshIndeterminate,
      @NonNull TextView satellites, @NonNull TextView speed, @NonNull TextView status,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.connect = connect;
    this.externalLabel = externalLabel;
    this.lastConnected = lastConnected;
    this.latlon = latlon;
    this.pairedDevices = pairedDevices;
    this.refresh = refresh;
    this.refreshIndeterminate = refreshIndeterminate;
    this.satellites = satellites;
    this.speed = speed;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the manual addView below runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_external_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalGpsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Field names are camelCase while several resource names are snake_case, for example
    // external_label for externalLabel. Since id holds the resource id, an error message shows the
    // snake_case name.
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.external_label;
      TextView externalLabel = ViewBindings.findChildViewById(rootView, id);
      if (externalLabel == null) {
        break missingId;
      }

      id = R.id.last_connected;
      TextView lastConnected = ViewBindings.findChildViewById(rootView, id);
      if (lastConnected == null) {
        break missingId;
      }

      id = R.id.latlon;
      TextView latlon = ViewBindings.findChildViewById(rootView, id);
      if (latlon == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      Spinner pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_indeterminate;
      ProgressBar refreshIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (refreshIndeterminate == null) {
        break missingId;
      }

      id = R.id.satellites;
      TextView satellites = ViewBindings.findChildViewById(rootView, id);
      if (satellites == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. Any exception thrown inside
      // ToolbarBinding.bind leaves this method directly rather than through the missingId path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to RelativeLayout unchecked, after all twelve lookups succeeded.
      return new FragmentExternalGpsBinding((RelativeLayout) rootView, accuracy, connect,
          externalLabel, lastConnected, latlon, pairedDevices, refresh, refreshIndeterminate,
          satellites, speed, status, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
