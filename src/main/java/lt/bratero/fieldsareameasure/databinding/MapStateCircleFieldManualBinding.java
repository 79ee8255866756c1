/*
 * Binds the views of the map_state_circle_field_manual layout to typed final fields, so callers
 * can reach its 27 required children without looking them up again. Both inflate overloads build
 * the layout from its resource and pass the root to bind. bind can also be called on a view tree
 * that is already inflated. bind looks up each child in a fixed order and builds an instance only
 * when every lookup succeeds; otherwise it throws a NullPointerException that names the first id
 * it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.MyLocationButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Holds the root plus one final reference per required child. Instances come only from bind, so
 * once an instance exists every reference is non-null and stays fixed for its lifetime.
 */
public final class MapStateCircleFieldManualBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object that was passed to bind, cast to
   * RelativeLayout.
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
  public final TextView doneOrNext;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final AppCompatImageView mapUiEnterLocation;

  @NonNull
  public final MyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiSnapLocation;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final AppCompatTextView perimeter;

  @NonNull
  public final AppCompatTextView perimeterValue;

  @NonNull
  public final FrameLayout radiusEnterButton;

  @NonNull
  public final AppCompatTextView radiusValue;

  @NonNull
  public final AppCompatImageView radiusValueEditIcon;

  @NonNull
  public final AppCompatImageView redoImage;

  @NonNull
  public final FrameLayout redoLayout;

  @NonNull
  public final LinearLayout stateToolbar;

  @NonNull
  public final CustomHeightView topInset;

  @NonNull
  public final AppCompatImageView undoImage;

  @NonNull
  public final FrameLayout undoLayout;

  /**
   * Private and called only from bind, after every lookup has returned a view; it just stores each
   * argument in the field of the same name.
   */
  private MapStateCircleFieldManualBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView area, @NonNull LinearLayout areaPerimeterLayout,
      @NonNull AppCompatTextView areaValue, @NonNull LinearLayout bottomBar,
      @NonNull CustomHeightView bottomInset, @NonNull AppCompatImageView buttonCancel,
      @NonNull LinearLayout buttonDone, @NonNull CompassButton compass,
      @NonNull TextView doneOrNext, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull AppCompatImageView mapUiEnterLocation, @NonNull MyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiSnapLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull AppCompatTextView perimeter, @NonNull AppCompatTextView perimeterValue,
      @NonNull FrameLayout radiusEnterButton, @NonNull AppCompatTextView radiusValue,
      @NonNull AppCompatImageView radiusValueEditIcon, @NonNull AppCompatImageView redoImage,
      @NonNull FrameLayout redoLayout, @NonNull LinearLayout stateToolbar,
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
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiEnterLocation = mapUiEnterLocation;
    this.mapUiLocation = mapUiLocation;
    this.mapUiSnapLocation = mapUiSnapLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.perimeter = perimeter;
    this.perimeterValue = perimeterValue;
    this.radiusEnterButton = radiusEnterButton;
    this.radiusValue = radiusValue;
    this.radiusValueEditIcon = radiusValueEditIcon;
    this.redoImage = redoImage;
    this.redoLayout = redoLayout;
    this.stateToolbar = stateToolbar;
    this.topInset = topInset;
    this.undoImage = undoImage;
    this.undoLayout = undoLayout;
  }

  /**
   * Returns RelativeLayout, which is narrower than the View the ViewBinding interface declares, so
   * callers can use the root's layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against; the caller must add the returned root to a container.
   */
  @NonNull
  public static MapStateCircleFieldManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateCircleFieldManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // the root from parent while attaching is left to the next step.
    View root = inflater.inflate(R.layout.map_state_circle_field_manual, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required child is missing the exception is
    // thrown when the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any built tree whose root is a RelativeLayout. ViewBindings.findChildViewById
   * searches only the views below rootView, so rootView itself never matches an id.
   */
  @NonNull
  public static MapStateCircleFieldManualBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // Lookups follow the order of the fields, not the order of the layout. If both radiusValue
      // and undoLayout were absent, the break at radiusValue fires first and the error names
      // radiusValue.
      id = R.id.area;
      // The type argument is inferred from the local variable. A view with this id but of another
      // class throws ClassCastException at the assignment instead of counting as missing.
      AppCompatTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaPerimeterLayout;
      LinearLayout areaPerimeterLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaPerimeterLayout == null) {
        break missingId;
      }

      id = R.id.areaValue;
      AppCompatTextView areaValue = ViewBindings.findChildViewById(rootView, id);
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
      TextView doneOrNext = ViewBindings.findChildViewById(rootView, id);
      if (doneOrNext == null) {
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
      // The layout element with this id must be MyLocationButton or a subclass of it, just as
      // compass must be a CompassButton, or the assignment fails.
      MyLocationButton mapUiLocation = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.radiusEnterButton;
      FrameLayout radiusEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (radiusEnterButton == null) {
        break missingId;
      }

      id = R.id.radiusValue;
      AppCompatTextView radiusValue = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, and because it comes after the lookups, a missing child is
      // reported before a wrong root type.
      return new MapStateCircleFieldManualBinding((RelativeLayout) rootView, area,
          areaPerimeterLayout, areaValue, bottomBar, bottomInset, buttonCancel, buttonDone, compass,
          doneOrNext, mapUiCenterMeasures, mapUiEnterLocation, mapUiLocation, mapUiSnapLocation,
          mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, perimeter, perimeterValue, radiusEnterButton,
          radiusValue, radiusValueEditIcon, redoImage, redoLayout, stateToolbar, topInset, undoImage,
          undoLayout);
    }
    // This is reached only through a break, so id holds the first missing view. The name comes
    // back as package:type/entry, for example "lt.bratero.fieldsareameasure:id/area".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id is reported as NullPointerException, even though the cause
    // is the layout's content and not a null argument. The resource name is appended with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
