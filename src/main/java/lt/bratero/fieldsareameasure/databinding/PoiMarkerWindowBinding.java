/*
 * Gives typed access to the views of the poi_marker_window layout: a title, a description and the
 * LinearLayout that contains the description. The inflate methods create the window and pass it to
 * bind. bind checks description, description_view and title in that order and builds an instance
 * only if all three are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class PoiMarkerWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * A separate container from the description text, which lets a caller show or hide the whole
   * description area without touching the title.
   */
  @NonNull
  public final LinearLayout descriptionView;

  @NonNull
  public final TextView title;

  private PoiMarkerWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout descriptionView, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionView = descriptionView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiMarkerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no LayoutParams from a container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiMarkerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.poi_marker_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiMarkerWindowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that the error after a break names the view that
    // is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_view;
      LinearLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PoiMarkerWindowBinding((LinearLayout) rootView, description, descriptionView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
