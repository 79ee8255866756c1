/*
 * Holds typed references to the views of the map_state_edit_field layout so callers can reach them
 * without repeated ID lookups. An instance comes either from inflate, which inflates the layout
 * and hands its root to bind, or from calling bind directly on a root that is already inflated.
 * bind looks up each of the 25 child views by ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so each public field of a returned binding is
 * non-null. A root that lacks any of those IDs ends in a NullPointerException that names the first
 * missing ID.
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
import lt.bratero.fieldsareameasure.views.components.TooltipView;

/**
 * The class is final and its constructor is private, so instances come only from the static
 * inflate and bind methods.
 */
public final class MapStateEditFieldBinding implements ViewBinding {
  /**
   * This is the layout root itself, cast to RelativeLayout in bind. It is not one of the looked-up
   * children and is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is assigned once from the view with R.id.area. Like every public field here, it
   * cannot be null, because bind leaves before construction when any lookup returns null.
   */
  @NonNull
  public final TextView area;

  @NonNull
  public final LinearLayout areaPerimeterLayout;

  @NonNull
  public final TextView areaValue;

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
   * Because the field is typed as LockedTiltMyLocationButton, the view with R.id.mapUiLocation
   * must be of that class or a subclass; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LockedTiltMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiMakeCircle;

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

  /**
   * This field and measuringMenu, more and mapUiMakeCircle have no counterpart in the POI edit
   * binding, so code shared between the two states cannot rely on them.
   */
  @NonNull
  public final TooltipView toolTipCircle;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Only bind calls this constructor, passing the views in the same order as its lookups and
   * mapping each argument to the field of the same name.
   */
  private MapStateEditFieldBinding(@NonNull RelativeLayout rootView, @NonNull TextView area,
      @NonNull LinearLayout areaPerimeterLayout, @NonNull TextView areaValue,
      @NonNull CustomHeightView bottomInset, @NonNull AppCompatImageView buttonCancel,
      @NonNull LinearLayout buttonDone, @NonNull CompassButton compass,
      @NonNull TextView doneOrNext, @NonNull AppCompatImageView fieldVisibility,
      @NonNull AppCompatImageView mapUiCenterMeasures, @NonNull AppCompatImageView mapUiEnterLocation,
      @NonNull LockedTiltMyLocationButton mapUiLocation, @NonNull AppCompatImageView mapUiMakeCircle,
      @NonNull AppCompatImageView mapUiSnapLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull FieldManualBottomBarView measuringMenu, @NonNull FieldEditMoreComponent more,
      @NonNull TextView perimeter, @NonNull TextView perimeterValue, @NonNull MapScaleView scaleView,
      @NonNull LinearLayout stateToolbar, @NonNull TooltipView toolTipCircle,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.area = area;
    this.areaPerimeterLayout = areaPerimeterLayout;
    this.areaValue = areaValue;
    this.bottomInset = bottomInset;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.compass = compass;
    this.doneOrNext = doneOrNext;
    this.fieldVisibility = fieldVisibility;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiEnterLocation = mapUiEnterLocation;
    this.mapUiLocation = mapUiLocation;
    this.mapUiMakeCircle = mapUiMakeCircle;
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
    this.toolTipCircle = toolTipCircle;
    this.topInset = topInset;
  }

  /**
   * Returns the same object that was passed to bind, so callers attach or display this view rather
   * than any of its children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * resolved against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static MapStateEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout parameters are resolved, but
   * attachToRoot is always false. The root is then added by hand only when attachToParent is true,
   * and that step needs a non-null parent. Because the inflater does not attach, it returns the
   * layout root itself, and that root is what bind needs.
   */
  @NonNull
  public static MapStateEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_state_edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout whose descendants carry all 25 required IDs, whether it came from
   * inflate or from a layout that is already in the hierarchy. Either a complete binding is
   * returned or an exception is thrown; null is never returned.
   */
  @NonNull
  public static MapStateEditFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out leaves id holding the first
    // ID that was not found. For example, if area and areaPerimeterLayout are found but areaValue
    // is not, control reaches the throw below with id equal to R.id.areaValue, and the later IDs
    // are never checked.
    missingId: {
      id = R.id.area;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and returns null when no view has the ID.
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaPerimeterLayout;
      LinearLayout areaPerimeterLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaPerimeterLayout == null) {
        break missingId;
      }

      id = R.id.areaValue;
      TextView areaValue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mapUiMakeCircle;
      AppCompatImageView mapUiMakeCircle = ViewBindings.findChildViewById(rootView, id);
      if (mapUiMakeCircle == null) {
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

      id = R.id.toolTipCircle;
      TooltipView toolTipCircle = ViewBindings.findChildViewById(rootView, id);
      if (toolTipCircle == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A root of another type throws
      // ClassCastException here even after all 25 children have been found.
      return new MapStateEditFieldBinding((RelativeLayout) rootView, area, areaPerimeterLayout,
          areaValue, bottomInset, buttonCancel, buttonDone, compass, doneOrNext, fieldVisibility,
          mapUiCenterMeasures, mapUiEnterLocation, mapUiLocation, mapUiMakeCircle,
          mapUiSnapLocation, mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, measuringMenu, more,
          perimeter, perimeterValue, scaleView, stateToolbar, toolTipCircle, topInset);
    }
    // getResourceName gives the ID in its package:type/entry form, ending in id/areaValue in the
    // example above, so the message names the element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
