/*
 * Gives typed access to the latitude and longitude text views of the poi_coordinates_bar layout.
 * The inflate methods build the bar and pass it to bind, which looks up both views in order and
 * either builds an instance or throws with the name of the first missing ID. Instances come only
 * from bind, so both fields are always set.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class PoiCoordinatesBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  private PoiCoordinatesBarBinding(@NonNull LinearLayout rootView, @NonNull TextView latitude,
      @NonNull TextView longitude) {
    this.rootView = rootView;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiCoordinatesBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the bar's root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiCoordinatesBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; a true flag adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.poi_coordinates_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiCoordinatesBarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block; if both views are missing, latitude is the one
    // reported.
    missingId: {
      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PoiCoordinatesBarBinding((LinearLayout) rootView, latitude, longitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
