/*
 * Gives typed access to the views of the map_state_field_merge_selection layout. Either inflate
 * method expands that layout and hands its root to bind, which looks up twelve required children
 * by id and passes them, with the root, to the private constructor. The resulting object only
 * stores these references, so later code can reach each control without repeated id searches. If
 * any required child is absent, bind throws and no instance is produced, so a binding that exists
 * always has every field set.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Instances are immutable holders; the fields point into one view tree and stay valid as long as
 * that tree is in use.
 */
public final class MapStateFieldMergeSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, since the ViewBinding contract hands out the
   * root that way.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final MaterialTextView instructionTextView;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final BasicMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private so bind is the single way to build an instance, which guarantees that each argument
   * has already passed a null check.
   */
  private MapStateFieldMergeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CustomHeightView bottomInset,
      @NonNull CompassButton compass, @NonNull CardView infoCard,
      @NonNull MaterialTextView instructionTextView, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull BasicMyLocationButton mapUiLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull MaterialButton nextButton, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomInset = bottomInset;
    this.compass = compass;
    this.infoCard = infoCard;
    this.instructionTextView = instructionTextView;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.nextButton = nextButton;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStateFieldMergeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so the root's layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateFieldMergeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from parent while still returning the new root itself; inflating with attach set to true
    // would return parent instead, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.map_state_field_merge_selection, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStateFieldMergeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type, so a view with this id but of another class fails
      // with ClassCastException.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        // The break jumps past the return straight to the throw below, with id still naming this
        // view; assigning id before each lookup is what keeps the reported name correct.
        break missingId;
      }

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.compass;
      CompassButton compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.infoCard;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      MaterialTextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.mapUiCenterMeasures;
      AppCompatImageView mapUiCenterMeasures = ViewBindings.findChildViewById(rootView, id);
      if (mapUiCenterMeasures == null) {
        break missingId;
      }

      id = R.id.mapUiLocation;
      BasicMyLocationButton mapUiLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiLocation == null) {
        break missingId;
      }

      id = R.id.mapUiZoomIn;
      AppCompatImageView mapUiZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (mapUiZoomIn == null) {
        break missingId;
      }

      id = R.id.mapUiZoomLayout;
      LinearLayout mapUiZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapUiZoomLayout == null) {
        break missingId;
      }

      id = R.id.mapUiZoomOut;
      AppCompatImageView mapUiZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (mapUiZoomOut == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast runs only after all twelve lookups succeed,
      // so a wrong root type is reported only when no child is missing.
      return new MapStateFieldMergeSelectionBinding((ConstraintLayout) rootView, backButton,
          bottomInset, compass, infoCard, instructionTextView, mapUiCenterMeasures, mapUiLocation,
          mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, nextButton, topInset);
    }
    // getResourceName yields the package:type/entry form, so a missing compass is reported as
    // <package>:id/compass; checks run in the order above, so if both compass and topInset are
    // absent, only compass is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
