/*
 * Binds the item_measure_card_lat_lng row under a ConstraintLayout root: an AppCompatImageView
 * named copyCoordinates, two divider views, and two MaterialTextViews named lat and latValue. bind
 * makes five lookups in a set order and stops at the first miss, turning that ID into a resource
 * name for the exception message. On success it passes all five views to the private constructor.
 * Both inflate overloads end in bind, so a binding from either path has every field filled.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ItemMeasureCardLatLngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView copyCoordinates;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialTextView lat;

  @NonNull
  public final MaterialTextView latValue;

  private ItemMeasureCardLatLngBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView copyCoordinates, @NonNull final View dividerBottom,
      @NonNull final View dividerTop, @NonNull final MaterialTextView lat,
      @NonNull final MaterialTextView latValue) {
    this.rootView = rootView;
    this.copyCoordinates = copyCoordinates;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.lat = lat;
    this.latValue = latValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureCardLatLngBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureCardLatLngBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used by the inflater only for layout params. When attachToParent is true the root
    // is added here, and a null parent then throws a NullPointerException.
    final View root = inflater.inflate(R.layout.item_measure_card_lat_lng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureCardLatLngBinding bind(@NonNull final View rootView) {
    int id;
    // If copyCoordinates and dividerBottom are found but dividerTop is not, id is R.id.dividerTop
    // at the break, and lat and latValue are never looked up.
    missingId: {
      id = R.id.copyCoordinates;
      final AppCompatImageView copyCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (copyCoordinates == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      final View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.lat;
      // The result is cast to MaterialTextView on assignment, so a different view class under
      // R.id.lat throws ClassCastException rather than breaking out.
      final MaterialTextView lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.latValue;
      final MaterialTextView latValue = ViewBindings.findChildViewById(rootView, id);
      if (latValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. dividerBottom and dividerTop share the View type, and
      // lat and latValue share MaterialTextView, so a swapped pair would compile unnoticed.
      return new ItemMeasureCardLatLngBinding((ConstraintLayout) rootView, copyCoordinates,
          dividerBottom, dividerTop, lat, latValue);
    }
    // The message carries the package:type/name form from getResourceName rather than the raw
    // integer ID.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
