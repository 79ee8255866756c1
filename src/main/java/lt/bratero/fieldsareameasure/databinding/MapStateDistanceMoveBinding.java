/*
 * Binds the views of the map_state_distance_move layout to typed final fields for its 16 required
 * children, with a ConstraintLayout as the root. The inflate overloads create the layout from its
 * resource and pass the root to bind. bind can also be used directly on a tree that is already
 * inflated. bind looks up each child in a fixed order and returns an instance only if all are
 * found; otherwise it throws a NullPointerException that names the first missing id.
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
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Instances exist only through bind, so every public field refers to a view that was actually
 * found under the root.
 */
public final class MapStateDistanceMoveBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to ConstraintLayout. It is reached from outside
   * only through getRoot.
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
  public final AppCompatImageView fieldVisibility;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final MaterialTextView instructionTextView;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final LockedTiltMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiSnapToCurrentLocation;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatImageView rotate;

  @NonNull
  public final AppCompatImageView scale;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private and reached only from bind once every lookup is non-null; each argument goes into the
   * field of the same name.
   */
  private MapStateDistanceMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CustomHeightView bottomInset,
      @NonNull CompassButton compass, @NonNull AppCompatImageView fieldVisibility,
      @NonNull CardView infoCard, @NonNull MaterialTextView instructionTextView,
      @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull LockedTiltMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiSnapToCurrentLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull MaterialButton nextButton, @NonNull AppCompatImageView rotate,
      @NonNull AppCompatImageView scale, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomInset = bottomInset;
    this.compass = compass;
    this.fieldVisibility = fieldVisibility;
    this.infoCard = infoCard;
    this.instructionTextView = instructionTextView;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.mapUiSnapToCurrentLocation = mapUiSnapToCurrentLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.nextButton = nextButton;
    this.rotate = rotate;
    this.scale = scale;
    this.topInset = topInset;
  }

  /**
   * Returns ConstraintLayout instead of View, narrowing the interface's return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to resolve the root's layout_ attributes against,
   * so the caller must add the result to a container.
   */
  @NonNull
  public static MapStateDistanceMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateDistanceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for the root from
    // parent, while the actual addView is done below only on request.
    View root = inflater.inflate(R.layout.map_state_distance_move, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root may already be inside
    // parent.
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, never rootView itself. The root
   * must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static MapStateDistanceMoveBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // The checks run from backButton down to topInset. If both of those ids were absent, the
      // break at backButton fires first, and the error names backButton.
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.fieldVisibility;
      AppCompatImageView fieldVisibility = ViewBindings.findChildViewById(rootView, id);
      if (fieldVisibility == null) {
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
      // The local's type drives the inferred type argument, so a view with this id that is not a
      // LockedTiltMyLocationButton throws ClassCastException here rather than being reported as
      // missing.
      LockedTiltMyLocationButton mapUiLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiLocation == null) {
        break missingId;
      }

      id = R.id.mapUiSnapToCurrentLocation;
      AppCompatImageView mapUiSnapToCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiSnapToCurrentLocation == null) {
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

      id = R.id.rotate;
      AppCompatImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.scale;
      AppCompatImageView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The ConstraintLayout cast is checked last, so an
      // absent child is reported before a wrong root type.
      return new MapStateDistanceMoveBinding((ConstraintLayout) rootView, backButton, bottomInset,
          compass, fieldVisibility, infoCard, instructionTextView, mapUiCenterMeasures, mapUiLocation,
          mapUiSnapToCurrentLocation, mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, nextButton, rotate,
          scale, topInset);
    }
    // Reached only through a break, so id is the missing view's id. Its name looks like
    // "lt.bratero.fieldsareameasure:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required id reaches the caller as NullPointerException, not as a resource or cast
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
