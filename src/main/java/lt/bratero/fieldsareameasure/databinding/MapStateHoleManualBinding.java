/*
 * Binds the map_state_hole_manual layout: bind finds 20 required child views under a
 * RelativeLayout root and stores them, with the root, in final fields of a new instance. The two
 * inflate overloads inflate the layout and delegate to bind, so every path to an instance passes
 * the same lookups. Unlike the GPS state binding in this package, this one has area and areaValue
 * text views, buttonDone in place of buttonNext, mapUiEnterLocation and a measuringMenu bar, and
 * it has no bluetoothIndicator, bottomBar or shift. Binding stops at the first absent id with a
 * NullPointerException that names it.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.HoleManualBottomBarView;
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class MapStateHoleManualBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, whose RelativeLayout return type matches this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView area;

  @NonNull
  public final LinearLayout areaPerimeterLayout;

  @NonNull
  public final AppCompatTextView areaValue;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final LinearLayout buttonDone;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final AppCompatImageView fieldVisibility;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final AppCompatImageView mapUiEnterLocation;

  @NonNull
  public final LockedTiltMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final HoleManualBottomBarView measuringMenu;

  @NonNull
  public final AppCompatTextView perimeter;

  @NonNull
  public final AppCompatTextView perimeterValue;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final LinearLayout stateToolbar;

  @NonNull
  public final CustomHeightView topInset;

  private MapStateHoleManualBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView area, @NonNull LinearLayout areaPerimeterLayout,
      @NonNull AppCompatTextView areaValue, @NonNull CustomHeightView bottomInset,
      @NonNull AppCompatImageView buttonCancel, @NonNull LinearLayout buttonDone,
      @NonNull CompassButton compass, @NonNull AppCompatImageView fieldVisibility,
      @NonNull AppCompatImageView mapUiCenterMeasures, @NonNull AppCompatImageView mapUiEnterLocation,
      @NonNull LockedTiltMyLocationButton mapUiLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull HoleManualBottomBarView measuringMenu, @NonNull AppCompatTextView perimeter,
      @NonNull AppCompatTextView perimeterValue, @NonNull MapScaleView scaleView,
      @NonNull LinearLayout stateToolbar, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.area = area;
    this.areaPerimeterLayout = areaPerimeterLayout;
    this.areaValue = areaValue;
    this.bottomInset = bottomInset;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.compass = compass;
    this.fieldVisibility = fieldVisibility;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiEnterLocation = mapUiEnterLocation;
    this.mapUiLocation = mapUiLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.measuringMenu = measuringMenu;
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
  public static MapStateHoleManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateHoleManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the new root, and bind would then search the wrong view. The parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.map_state_hole_manual, parent, false);
    // Manual attach step. It needs a non-null parent whenever attachToParent is true, because
    // parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static MapStateHoleManualBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it still holds the id that returned null, which
    // the error message below uses.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below.
    missingId: {
      id = R.id.area;
      // The local's declared type fixes the cast applied to the generic result; if the layout
      // declares another class for this id, ClassCastException is thrown here instead of a null.
      AppCompatTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaPerimeterLayout;
      LinearLayout areaPerimeterLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaPerimeterLayout == null) {
        break missingId;
      }

      // Ids are tried in alphabetical order of name, so if area and areaValue were both missing
      // only area would be reported.
      id = R.id.areaValue;
      AppCompatTextView areaValue = ViewBindings.findChildViewById(rootView, id);
      if (areaValue == null) {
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
      // This field's type differs from the GPS binding, which types mapUiLocation as
      // BasicMyLocationButton. The layout must declare LockedTiltMyLocationButton for this id, or
      // the assignment fails with ClassCastException.
      LockedTiltMyLocationButton mapUiLocation = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.measuringMenu;
      // measuringMenu is typed as HoleManualBottomBarView, which this binding uses in place of the
      // GPS binding's FieldGPSBottomBarView bottomBar.
      HoleManualBottomBarView measuringMenu = ViewBindings.findChildViewById(rootView, id);
      if (measuringMenu == null) {
        break missingId;
      }

      id = R.id.perimeter;
      AppCompatTextView perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      id = R.id.perimeterValue;
      AppCompatTextView perimeterValue = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all 20 lookups succeed. The root cast happens here, so a root that is
      // not a RelativeLayout fails with ClassCastException only at this last step.
      return new MapStateHoleManualBinding((RelativeLayout) rootView, area, areaPerimeterLayout,
          areaValue, bottomInset, buttonCancel, buttonDone, compass, fieldVisibility,
          mapUiCenterMeasures, mapUiEnterLocation, mapUiLocation, mapUiZoomIn, mapUiZoomLayout,
          mapUiZoomOut, measuringMenu, perimeter, perimeterValue, scaleView, stateToolbar, topInset);
    }
    // getResourceName yields the full package:type/entry name; for example, it ends in
    // id/measuringMenu when that lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
