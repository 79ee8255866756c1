/*
 * Binds the gps_settings_internal_view layout, whose LinearLayout root holds one GPSStatusView
 * that callers reach through statusViewInternal. inflate creates the tree and delegates to bind,
 * which either returns the holder or throws a NullPointerException naming the status view's id
 * when it is absent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.gps.GPSStatusView;

public final class GpsSettingsInternalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GPSStatusView statusViewInternal;

  private GpsSettingsInternalViewBinding(@NonNull LinearLayout rootView,
      @NonNull GPSStatusView statusViewInternal) {
    this.rootView = rootView;
    this.statusViewInternal = statusViewInternal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSettingsInternalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSettingsInternalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; the view is attached separately so both
    // cases share the bind path, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.gps_settings_internal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSettingsInternalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_view_internal;
      GPSStatusView statusViewInternal = ViewBindings.findChildViewById(rootView, id);
      if (statusViewInternal == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when the status view was found.
      return new GpsSettingsInternalViewBinding((LinearLayout) rootView, statusViewInternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
