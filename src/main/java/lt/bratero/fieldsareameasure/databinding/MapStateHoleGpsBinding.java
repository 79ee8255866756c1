/*
 * Wraps one inflated map_state_hole_gps layout, exposing its RelativeLayout root and 19 required
 * child views as non-null final fields. Both inflate overloads create the view tree and then hand
 * it to bind, so bind is the single place where an instance is built. bind looks up every child id
 * under the root and calls the private constructor only after all of them are found. If a lookup
 * fails, it throws a NullPointerException naming the missing id, so no instance ever holds an
 * absent view. The object keeps only view references and no other state.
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

public final class MapStateHoleGpsBinding implements ViewBinding {
  /**
   * Private, and read through getRoot. It is filled only from the root that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaPerimeterLayout;

  @NonNull
  public final ExternalGPSStatusButton bluetoothIndicator;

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

  private MapStateHoleGpsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaPerimeterLayout, @NonNull ExternalGPSStatusButton bluetoothIndicator,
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
    return rootView;
  }

  @NonNull
  public static MapStateHoleGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateHoleGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent is still given so the inflater can build
    // layout params from it. The call returns the inflated root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.map_state_hole_gps, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must also pass a non-null
    // parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStateHoleGpsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block used as the single failure exit: each lookup that returns null jumps past the
    // return to the error code below.
    missingId: {
      id = R.id.areaPerimeterLayout;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // with this id but another class fails with ClassCastException instead of returning null.
      LinearLayout areaPerimeterLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaPerimeterLayout == null) {
        break missingId;
      }

      id = R.id.bluetoothIndicator;
      ExternalGPSStatusButton bluetoothIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIndicator == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, which decides what is reported when several
      // ids are absent: if both bottomBar and shift were missing, only bottomBar would be named.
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

      // Reached only when all 19 lookups succeeded. The root is cast here, so a root that is not a
      // RelativeLayout fails with ClassCastException only after every child was found.
      return new MapStateHoleGpsBinding((RelativeLayout) rootView, areaPerimeterLayout,
          bluetoothIndicator, bottomBar, bottomInset, buttonCancel, buttonNext, compass,
          fieldVisibility, mapUiCenterMeasures, mapUiLocation, mapUiZoomIn, mapUiZoomLayout,
          mapUiZoomOut, perimeter, perimeterValue, scaleView, shift, stateToolbar, topInset);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, it
    // ends in id/bottomBar when bottomBar was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers of inflate and bind never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
