/*
 * Binds one row of the item_coordinate layout, exposing a drag handle and an itemActionsMenu image
 * plus the lat, latCaption, latlng, lonCaption and numeration text views. All seven children are
 * required: bind resolves them one after another and builds the holder only when every lookup
 * succeeds, otherwise it throws naming the first missing id. Both inflate overloads route through
 * bind, so a binding made either way carries the same guarantees.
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

public final class ItemCoordinateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields follow the alphabetical order of their ids, and bind checks the ids in that same
   * order.
   */
  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final AppCompatImageView itemActionsMenu;

  @NonNull
  public final MaterialTextView lat;

  @NonNull
  public final MaterialTextView latCaption;

  @NonNull
  public final MaterialTextView latlng;

  @NonNull
  public final MaterialTextView lonCaption;

  @NonNull
  public final MaterialTextView numeration;

  private ItemCoordinateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dragHandle, @NonNull AppCompatImageView itemActionsMenu,
      @NonNull MaterialTextView lat, @NonNull MaterialTextView latCaption,
      @NonNull MaterialTextView latlng, @NonNull MaterialTextView lonCaption,
      @NonNull MaterialTextView numeration) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.itemActionsMenu = itemActionsMenu;
    this.lat = lat;
    this.latCaption = latCaption;
    this.latlng = latlng;
    this.lonCaption = lonCaption;
    this.numeration = numeration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params for the row; the row is attached by addView
    // below when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoordinateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If, say, lat and latCaption are found but latlng is not, the block exits with id equal to
    // R.id.latlng and the later lookups are skipped.
    missingId: {
      id = R.id.dragHandle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.itemActionsMenu;
      AppCompatImageView itemActionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemActionsMenu == null) {
        break missingId;
      }

      id = R.id.lat;
      MaterialTextView lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.latCaption;
      MaterialTextView latCaption = ViewBindings.findChildViewById(rootView, id);
      if (latCaption == null) {
        break missingId;
      }

      id = R.id.latlng;
      MaterialTextView latlng = ViewBindings.findChildViewById(rootView, id);
      if (latlng == null) {
        break missingId;
      }

      id = R.id.lonCaption;
      MaterialTextView lonCaption = ViewBindings.findChildViewById(rootView, id);
      if (lonCaption == null) {
        break missingId;
      }

      id = R.id.numeration;
      MaterialTextView numeration = ViewBindings.findChildViewById(rootView, id);
      if (numeration == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other type fails with
      // ClassCastException after all seven views were found.
      return new ItemCoordinateBinding((ConstraintLayout) rootView, dragHandle, itemActionsMenu,
          lat, latCaption, latlng, lonCaption, numeration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
