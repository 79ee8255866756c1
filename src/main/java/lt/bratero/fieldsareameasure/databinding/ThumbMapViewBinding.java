/*
 * Binds the thumb_map_view layout: a FrameLayout root holding a MapView, a ProgressBar and an
 * ImageView. inflate creates the tree, and bind finds the three views by id. A missing child stops
 * binding with a NullPointerException naming its id. The binding only hands out the views and
 * makes no MapView lifecycle calls, so those are left to the code holding the binding.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import lt.bratero.fieldsareameasure.R;

public final class ThumbMapViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain view reference; nothing in this class forwards lifecycle events to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbImageView;

  private ThumbMapViewBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
      @NonNull ProgressBar progressBar, @NonNull ImageView thumbImageView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.thumbImageView = thumbImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the FrameLayout root gets no layout params from its
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the manual addView runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.thumb_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbMapViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mapView, progressBar, thumbImageView; if only thumbImageView is
    // missing, the first two lookups succeed and the message names thumbImageView.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbImageView;
      ImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      // Reached only after all three views are found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ThumbMapViewBinding((FrameLayout) rootView, mapView, progressBar, thumbImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
