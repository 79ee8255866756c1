/*
 * Holds typed references to the nineteen child views of the map_state_field_gps layout and to its
 * RelativeLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each required id in a fixed order and leaves a labeled block at the first view it
 * cannot find, throwing with that view's resource name. When all are found, it builds the instance
 * through the private constructor, whose fields are never reassigned.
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
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton;
import lt.bratero.fieldsareameasure.map.views.FieldGPSBottomBarView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * The private constructor is reached only from bind after every lookup has returned a view, so all
 * public fields are non-null and final.
 */
public final class MapStateFieldGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaPerimeterLayout;

  @NonNull
  public final ExternalGPSStatusButton bluetoothIndicator;

  /**
   * Typed as FieldGPSBottomBarView, so bind's lookup is inferred to that class; a bottomBar view
   * of another class fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final FieldGPSBottomBarView bottomBar;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final AppCompatImageView fieldVisibility;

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
  public final TextView perimeter;

  @NonNull
  public final TextView perimeterValue;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final AppCompatImageView shift;

  @NonNull
  public final LinearLayout stateToolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Stores the arguments without checking them; bind guarantees none is null.
   */
  private MapStateFieldGpsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaPerimeterLayout,
      @NonNull ExternalGPSStatusButton bluetoothIndicator,
      @NonNull FieldGPSBottomBarView bottomBar, @NonNull CustomHeightView bottomInset,
      @NonNull AppCompatImageView buttonCancel, @NonNull LinearLayout buttonNext,
      @NonNull CompassButton compass, @NonNull AppCompatImageView fieldVisibility,
      @NonNull AppCompatImageView mapUiCenterMeasures, @NonNull BasicMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiZoomIn, @NonNull LinearLayout mapUiZoomLayout,
      @NonNull AppCompatImageView mapUiZoomOut, @NonNull TextView perimeter,
      @NonNull TextView perimeterValue, @NonNull MapScaleView scaleView,
      @NonNull AppCompatImageView shift, @NonNull LinearLayout stateToolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.areaPerimeterLayout = areaPerimeterLayout;
    this.bluetoothIndicator = bluetoothIndicator;
    this.bottomBar = bottomBar;
    this.bottomInset = bottomInset;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.compass = compass;
    this.fieldVisibility = fieldVisibility;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.perimeter = perimeter;
    this.perimeterValue = perimeterValue;
    this.scaleView = scaleView;
    this.shift = shift;
    this.stateToolbar = stateToolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static MapStateFieldGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params; the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateFieldGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root; a non-null
    // parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.map_state_field_gps, parent, false);
    if (attachToParent) {
      // Adds the root by hand after inflation; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStateFieldGpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so on a break it holds the id of the view not found. For
    // example, if only shift is missing, the sixteen lookups before it succeed and the message
    // names shift; if several are missing, the earliest in this order wins.
    missingId: {
      id = R.id.areaPerimeterLayout;
      // Searches below rootView for the id and yields null when no view has it.
      LinearLayout areaPerimeterLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaPerimeterLayout == null) {
        break missingId;
      }

      id = R.id.bluetoothIndicator;
      ExternalGPSStatusButton bluetoothIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIndicator == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      FieldGPSBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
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

      id = R.id.buttonNext;
      LinearLayout buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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

      id = R.id.shift;
      AppCompatImageView shift = ViewBindings.findChildViewById(rootView, id);
      if (shift == null) {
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

      // Reached only after all nineteen lookups succeeded; the root must be a RelativeLayout, or
      // this cast throws a ClassCastException.
      return new MapStateFieldGpsBinding((RelativeLayout) rootView, areaPerimeterLayout,
          bluetoothIndicator, bottomBar, bottomInset, buttonCancel, buttonNext, compass,
          fieldVisibility, mapUiCenterMeasures, mapUiLocation, mapUiZoomIn, mapUiZoomLayout,
          mapUiZoomOut, perimeter, perimeterValue, scaleView, shift, stateToolbar, topInset);
    }
    // Turns the numeric id left by the break into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException; this path never produces a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
