/*
 * Binds the views of the map_state_edit_distance layout to typed fields, holding a RelativeLayout
 * root and twenty-one children. The only ways to get an instance are inflate, which builds the
 * view tree from the layout resource and passes its root on, and bind, which resolves each child
 * by id. bind throws at the first id it cannot find and otherwise calls the private constructor,
 * so every field of a returned binding refers to a real view in the root's subtree.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent;
import lt.bratero.fieldsareameasure.map.views.FieldManualBottomBarView;
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * A view binding class for the view "map_state_edit_distance.xml"
 */
public final class MapStateEditDistanceBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaPerimeterLayout;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final LinearLayout buttonDone;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final TextView doneOrNext;

  @NonNull
  public final AppCompatImageView fieldVisibility;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final AppCompatImageView mapUiEnterLocation;

  /**
   * Uses the same id name as mapUiLocation in MapStateDistanceSelectedBinding, but here the view
   * is a LockedTiltMyLocationButton, so code using one binding's field does not carry over to the
   * other.
   */
  @NonNull
  public final LockedTiltMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiSnapLocation;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final FieldManualBottomBarView measuringMenu;

  @NonNull
  public final FieldEditMoreComponent more;

  @NonNull
  public final TextView perimeter;

  @NonNull
  public final TextView perimeterValue;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final LinearLayout stateToolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Only bind calls this, after checking each argument for null; the fields are final and never
   * reassigned afterwards.
   */
  private MapStateEditDistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaPerimeterLayout, @NonNull CustomHeightView bottomInset,
      @NonNull AppCompatImageView buttonCancel, @NonNull LinearLayout buttonDone,
      @NonNull CompassButton compass, @NonNull TextView doneOrNext,
      @NonNull AppCompatImageView fieldVisibility, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull AppCompatImageView mapUiEnterLocation,
      @NonNull LockedTiltMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiSnapLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull FieldManualBottomBarView measuringMenu, @NonNull FieldEditMoreComponent more,
      @NonNull TextView perimeter, @NonNull TextView perimeterValue,
      @NonNull MapScaleView scaleView, @NonNull LinearLayout stateToolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.areaPerimeterLayout = areaPerimeterLayout;
    this.bottomInset = bottomInset;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.compass = compass;
    this.doneOrNext = doneOrNext;
    this.fieldVisibility = fieldVisibility;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiEnterLocation = mapUiEnterLocation;
    this.mapUiLocation = mapUiLocation;
    this.mapUiSnapLocation = mapUiSnapLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.measuringMenu = measuringMenu;
    this.more = more;
    this.perimeter = perimeter;
    this.perimeterValue = perimeterValue;
    this.scaleView = scaleView;
    this.stateToolbar = stateToolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStateEditDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateEditDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects. A
    // non-null parent still gives the root LayoutParams matching that parent's type.
    View root = inflater.inflate(R.layout.map_state_edit_distance, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation appends the root as the parent's last child.
      parent.addView(root);
    }
    // Returns whatever bind builds, or propagates its exception if the inflated layout lacks a
    // required id.
    return bind(root);
  }

  @NonNull
  public static MapStateEditDistanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Reaching the end of this block returns the binding; a break lands after the block, where the
    // only remaining step is building the error.
    missingId: {
      // The unchecked generic result of findChildViewById is assigned straight to the declared
      // type, so an id attached to a view of a different class fails with ClassCastException
      // instead of a null check.
      id = R.id.areaPerimeterLayout;
      LinearLayout areaPerimeterLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaPerimeterLayout == null) {
        break missingId;
      }

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      AppCompatImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      LinearLayout buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.compass;
      CompassButton compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.doneOrNext;
      TextView doneOrNext = ViewBindings.findChildViewById(rootView, id);
      if (doneOrNext == null) {
        break missingId;
      }

      id = R.id.fieldVisibility;
      AppCompatImageView fieldVisibility = ViewBindings.findChildViewById(rootView, id);
      if (fieldVisibility == null) {
        break missingId;
      }

      id = R.id.mapUiCenterMeasures;
      AppCompatImageView mapUiCenterMeasures = ViewBindings.findChildViewById(rootView, id);
      if (mapUiCenterMeasures == null) {
        break missingId;
      }

      id = R.id.mapUiEnterLocation;
      AppCompatImageView mapUiEnterLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiEnterLocation == null) {
        break missingId;
      }

      id = R.id.mapUiLocation;
      LockedTiltMyLocationButton mapUiLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiLocation == null) {
        break missingId;
      }

      id = R.id.mapUiSnapLocation;
      AppCompatImageView mapUiSnapLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiSnapLocation == null) {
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

      id = R.id.measuringMenu;
      FieldManualBottomBarView measuringMenu = ViewBindings.findChildViewById(rootView, id);
      if (measuringMenu == null) {
        break missingId;
      }

      id = R.id.more;
      FieldEditMoreComponent more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.perimeter;
      TextView perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      id = R.id.perimeterValue;
      TextView perimeterValue = ViewBindings.findChildViewById(rootView, id);
      if (perimeterValue == null) {
        break missingId;
      }

      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.stateToolbar;
      LinearLayout stateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stateToolbar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the root of the tree; any other root class throws
      // ClassCastException here even though every child lookup succeeded.
      return new MapStateEditDistanceBinding((RelativeLayout) rootView, areaPerimeterLayout,
          bottomInset, buttonCancel, buttonDone, compass, doneOrNext, fieldVisibility,
          mapUiCenterMeasures, mapUiEnterLocation, mapUiLocation, mapUiSnapLocation, mapUiZoomIn,
          mapUiZoomLayout, mapUiZoomOut, measuringMenu, more, perimeter, perimeterValue, scaleView,
          stateToolbar, topInset);
    }
    // The resource name has the "package:type/entry" form, for example
    // "lt.bratero.fieldsareameasure:id/areaPerimeterLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here aborts both inflate and bind, so the caller never receives a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
