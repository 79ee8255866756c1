/*
 * Binds the manual area calculations layout, whose LinearLayout root holds two text views, one for
 * area and one for perimeter. inflate creates the tree from R.layout.manual_area_calculations and
 * passes it to bind. bind looks up both views by id and throws an exception naming the first
 * missing one.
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

public final class ManualAreaCalculationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView perimeter;

  private ManualAreaCalculationsBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull TextView perimeter) {
    this.rootView = rootView;
    this.area = area;
    this.perimeter = perimeter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualAreaCalculationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualAreaCalculationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attaching only happens when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.manual_area_calculations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualAreaCalculationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // area is checked before perimeter, so a layout lacking both reports area.
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.perimeter;
      TextView perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws a
      // ClassCastException here.
      return new ManualAreaCalculationsBinding((LinearLayout) rootView, area, perimeter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
