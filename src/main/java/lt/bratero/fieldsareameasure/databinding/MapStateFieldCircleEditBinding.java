/*
 * Holds typed references to the thirty child views of the map_state_field_circle_edit layout and
 * to its RelativeLayout root. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up every required child by its generated id in a fixed order and stops at the
 * first one it cannot find, throwing with that view's resource name. When all lookups succeed,
 * bind hands the root and all thirty views to the private constructor, and the resulting instance
 * never changes afterwards.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent;
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Every public field is final and non-null because the only constructor is private and is called
 * from bind only after each lookup has succeeded.
 */
public final class MapStateFieldCircleEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final LinearLayout areaPerimeterLayout;

  @NonNull
  public final TextView areaValue;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final LinearLayout buttonDone;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final MaterialTextView doneOrNext;

  @NonNull
  public final AppCompatImageView fieldVisibility;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final AppCompatImageView mapUiEnterLocation;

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
  public final FieldEditMoreComponent more;

  @NonNull
  public final TextView perimeter;

  @NonNull
  public final TextView perimeterValue;

  @NonNull
  public final FrameLayout radiusEnterButton;

  @NonNull
  public final TextView radiusValue;

  @NonNull
  public final AppCompatImageView radiusValueEditIcon;

  @NonNull
  public final AppCompatImageView redoImage;

  @NonNull
  public final FrameLayout redoLayout;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final LinearLayout stateToolbar;

  @NonNull
  public final CustomHeightView topInset;

  @NonNull
  public final AppCompatImageView undoImage;

  @NonNull
  public final FrameLayout undoLayout;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee on the fields rests
   * entirely on bind having resolved every argument first.
   */
  private MapStateFieldCircleEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView area, @NonNull LinearLayout areaPerimeterLayout,
      @NonNull TextView areaValue, @NonNull LinearLayout bottomBar,
      @NonNull CustomHeightView bottomInset, @NonNull AppCompatImageView buttonCancel,
      @NonNull LinearLayout buttonDone, @NonNull CompassButton compass,
      @NonNull MaterialTextView doneOrNext, @NonNull AppCompatImageView fieldVisibility,
      @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull AppCompatImageView mapUiEnterLocation,
      @NonNull LockedTiltMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiSnapLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull FieldEditMoreComponent more, @NonNull TextView perimeter,
      @NonNull TextView perimeterValue, @NonNull FrameLayout radiusEnterButton,
      @NonNull TextView radiusValue, @NonNull AppCompatImageView radiusValueEditIcon,
      @NonNull AppCompatImageView redoImage, @NonNull FrameLayout redoLayout,
      @NonNull MapScaleView scaleView, @NonNull LinearLayout stateToolbar,
      @NonNull CustomHeightView topInset, @NonNull AppCompatImageView undoImage,
      @NonNull FrameLayout undoLayout) {
    this.rootView = rootView;
    this.area = area;
    this.areaPerimeterLayout = areaPerimeterLayout;
    this.areaValue = areaValue;
    this.bottomBar = bottomBar;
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
    this.more = more;
    this.perimeter = perimeter;
    this.perimeterValue = perimeterValue;
    this.radiusEnterButton = radiusEnterButton;
    this.radiusValue = radiusValue;
    this.radiusValueEditIcon = radiusValueEditIcon;
    this.redoImage = redoImage;
    this.redoLayout = redoLayout;
    this.scaleView = scaleView;
    this.stateToolbar = stateToolbar;
    this.topInset = topInset;
    this.undoImage = undoImage;
    this.undoLayout = undoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, the top of the inflated hierarchy.
    return rootView;
  }

  @NonNull
  public static MapStateFieldCircleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateFieldCircleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.map_state_field_circle_edit, parent, false);
    if (attachToParent) {
      // Attaches by hand only after inflation, so the root keeps the params generated from parent;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static MapStateFieldCircleEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id names the view that was not
    // found. The checks run in field order, so when several views are absent only the earliest is
    // reported; for example, if both compass and more are missing, the message names compass.
    missingId: {
      id = R.id.area;
      // Searches the hierarchy under rootView for this id and returns null when nothing matches,
      // which sends control to the error path below.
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

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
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
      MaterialTextView doneOrNext = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.radiusEnterButton;
      FrameLayout radiusEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (radiusEnterButton == null) {
        break missingId;
      }

      id = R.id.radiusValue;
      TextView radiusValue = ViewBindings.findChildViewById(rootView, id);
      if (radiusValue == null) {
        break missingId;
      }

      id = R.id.radiusValueEditIcon;
      AppCompatImageView radiusValueEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (radiusValueEditIcon == null) {
        break missingId;
      }

      id = R.id.redoImage;
      AppCompatImageView redoImage = ViewBindings.findChildViewById(rootView, id);
      if (redoImage == null) {
        break missingId;
      }

      id = R.id.redoLayout;
      FrameLayout redoLayout = ViewBindings.findChildViewById(rootView, id);
      if (redoLayout == null) {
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

      id = R.id.undoImage;
      AppCompatImageView undoImage = ViewBindings.findChildViewById(rootView, id);
      if (undoImage == null) {
        break missingId;
      }

      id = R.id.undoLayout;
      FrameLayout undoLayout = ViewBindings.findChildViewById(rootView, id);
      if (undoLayout == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast requires the root to be a
      // RelativeLayout; otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new MapStateFieldCircleEditBinding((RelativeLayout) rootView, area,
          areaPerimeterLayout, areaValue, bottomBar, bottomInset, buttonCancel, buttonDone,
          compass, doneOrNext, fieldVisibility, mapUiCenterMeasures, mapUiEnterLocation,
          mapUiLocation, mapUiSnapLocation, mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, more,
          perimeter, perimeterValue, radiusEnterButton, radiusValue, radiusValueEditIcon,
          redoImage, redoLayout, scaleView, stateToolbar, topInset, undoImage, undoLayout);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable
    // identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing required view as a NullPointerException; this path never returns a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
