/*
 * Holds typed references to the views of the map_state_edit_poi layout, following the same
 * inflate-then-bind path as the field edit binding. bind finds 20 child views by ID in a fixed
 * order and builds the binding only when all of them are present, so every public field is
 * non-null afterwards. Compared with the field edit binding, this binding has latitude and
 * longitude text views in place of the area and perimeter ones, and it has no location, circle,
 * measuring menu, more or tooltip views. A missing ID ends in a NullPointerException that names
 * it.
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
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class MapStateEditPoiBinding implements ViewBinding {
  /**
   * This is the layout root itself, cast in bind and returned by getRoot. It is never one of the
   * looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Set from R.id.latLonLayout. Like the other public fields, it is non-null once a binding
   * exists, because construction happens only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout latLonLayout;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView latitudeValue;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView longitudeValue;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final AppCompatImageView mapUiEnterLocation;

  @NonNull
  public final AppCompatImageView mapUiSnapLocation;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final LinearLayout stateToolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * bind is the only caller. It passes the views in lookup order, and each argument lands in the
   * field of the same name.
   */
  private MapStateEditPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull AppCompatImageView buttonCancel,
      @NonNull LinearLayout buttonDone, @NonNull CompassButton compass,
      @NonNull TextView doneOrNext, @NonNull AppCompatImageView fieldVisibility,
      @NonNull LinearLayout latLonLayout, @NonNull TextView latitude,
      @NonNull TextView latitudeValue, @NonNull TextView longitude, @NonNull TextView longitudeValue,
      @NonNull AppCompatImageView mapUiCenterMeasures, @NonNull AppCompatImageView mapUiEnterLocation,
      @NonNull AppCompatImageView mapUiSnapLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull MapScaleView scaleView, @NonNull LinearLayout stateToolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.compass = compass;
    this.doneOrNext = doneOrNext;
    this.fieldVisibility = fieldVisibility;
    this.latLonLayout = latLonLayout;
    this.latitude = latitude;
    this.latitudeValue = latitudeValue;
    this.longitude = longitude;
    this.longitudeValue = longitudeValue;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiEnterLocation = mapUiEnterLocation;
    this.mapUiSnapLocation = mapUiSnapLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.scaleView = scaleView;
    this.stateToolbar = stateToolbar;
    this.topInset = topInset;
  }

  /**
   * Returns the view that was given to bind, which is the view callers attach or display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root's declared layout parameters unresolved until the
   * caller adds the view to a container.
   */
  @NonNull
  public static MapStateEditPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve layout parameters during inflation. Attaching is done
   * afterwards with addView, and only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static MapStateEditPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_state_edit_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; null is never returned. The root must be a
   * RelativeLayout that contains all 20 required IDs among its descendants.
   */
  @NonNull
  public static MapStateEditPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first view that was not
    // found. For example, if every view through latitude exists but latitudeValue does not, id is
    // R.id.latitudeValue at the throw, and the longitude views and later ones are never looked up.
    missingId: {
      id = R.id.bottomInset;
      // findChildViewById looks through rootView's children and their descendants, skipping
      // rootView itself, and yields null when nothing matches.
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

      id = R.id.latLonLayout;
      LinearLayout latLonLayout = ViewBindings.findChildViewById(rootView, id);
      if (latLonLayout == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.latitudeValue;
      TextView latitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (latitudeValue == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.longitudeValue;
      TextView longitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (longitudeValue == null) {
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

      // Casting the root to RelativeLayout throws ClassCastException for any other root type, even
      // after every child lookup has succeeded.
      return new MapStateEditPoiBinding((RelativeLayout) rootView, bottomInset, buttonCancel,
          buttonDone, compass, doneOrNext, fieldVisibility, latLonLayout, latitude, latitudeValue,
          longitude, longitudeValue, mapUiCenterMeasures, mapUiEnterLocation, mapUiSnapLocation,
          mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, scaleView, stateToolbar, topInset);
    }
    // The resource name has the package:type/entry form, so in the example above the message ends
    // in id/latitudeValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
