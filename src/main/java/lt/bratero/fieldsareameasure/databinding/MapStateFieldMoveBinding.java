/*
 * Wraps the map_state_field_move layout in an object whose fields reference its sixteen required
 * child views. inflate expands the layout, optionally adds it to a parent, and then calls bind.
 * bind finds each child by id in a fixed order and, only if all are present, builds the instance
 * through the private constructor together with the root. A missing child makes bind throw instead
 * of returning, so callers never see a binding with an unset field. The class holds no behaviour
 * beyond these lookups; it only stores the view references.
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
 * Every public field is final and non-null once construction succeeds, so callers may use any of
 * them without checking.
 */
public final class MapStateFieldMoveBinding implements ViewBinding {
  /**
   * Returned through getRoot; it is the same view that bind received, cast to ConstraintLayout.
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

  /**
   * Typed as LockedTiltMyLocationButton here, so bind accepts only that class (or a subclass) for
   * mapUiLocation.
   */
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
   * Reachable only from bind, which is the step that makes the non-null annotations on these
   * parameters hold.
   */
  private MapStateFieldMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CustomHeightView bottomInset,
      @NonNull CompassButton compass, @NonNull AppCompatImageView fieldVisibility,
      @NonNull CardView infoCard, @NonNull MaterialTextView instructionTextView,
      @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull LockedTiltMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiSnapToCurrentLocation,
      @NonNull AppCompatImageView mapUiZoomIn, @NonNull LinearLayout mapUiZoomLayout,
      @NonNull AppCompatImageView mapUiZoomOut, @NonNull MaterialButton nextButton,
      @NonNull AppCompatImageView rotate, @NonNull AppCompatImageView scale,
      @NonNull CustomHeightView topInset) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStateFieldMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from the inflater, and attachToParent is
    // false, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateFieldMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root; attaching is
    // done separately below, and parent is used only to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.map_state_field_move, parent, false);
    // A true flag needs a non-null parent; the root is then added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups run on the same tree either way.
    return bind(root);
  }

  @NonNull
  public static MapStateFieldMoveBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      // Searches beneath rootView only; a null result means no descendant carries this id, and a
      // view of another class under this id throws ClassCastException on assignment.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        // Leaves the labelled block and skips the return, so control reaches the throw with id
        // holding the id that just failed.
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

      // The cast requires the layout root to be a ConstraintLayout; it is reached only when all
      // sixteen lookups above returned a view.
      return new MapStateFieldMoveBinding((ConstraintLayout) rootView, backButton, bottomInset,
          compass, fieldVisibility, infoCard, instructionTextView, mapUiCenterMeasures, mapUiLocation,
          mapUiSnapToCurrentLocation, mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, nextButton, rotate,
          scale, topInset);
    }
    // Reached only through a break, so id is always the first missing view in lookup order; for
    // example, if rotate and scale were both absent, the message would name rotate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return contract of bind and of
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
