/*
 * Binds the map_state_addres layout to fifteen typed view references under a ConstraintLayout
 * root. These include the address details card and its texts, the map control buttons of the app's
 * own view classes, zoom controls, a MapScaleView and two CustomHeightView views. inflate builds
 * the tree from R.layout.map_state_addres and passes it to bind, which looks up each view by id in
 * a fixed order. A binding is created only when all fifteen lookups succeed. The first missing id
 * stops the sequence and is reported in a NullPointerException, so no partially filled binding
 * ever exists.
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

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.LayersButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class MapStateAddresBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addressDetails;

  @NonNull
  public final MaterialTextView addressDetailsCoordinates;

  @NonNull
  public final MaterialTextView addressDetailsText;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final AppCompatImageView fieldInfoNavigationButton;

  @NonNull
  public final LayersButton layersButton;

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
  public final MapScaleView scaleView;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields can be null.
   */
  private MapStateAddresBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addressDetails, @NonNull MaterialTextView addressDetailsCoordinates,
      @NonNull MaterialTextView addressDetailsText, @NonNull CustomHeightView bottomInset,
      @NonNull AppCompatImageView closeBtn, @NonNull CompassButton compass,
      @NonNull AppCompatImageView fieldInfoNavigationButton, @NonNull LayersButton layersButton,
      @NonNull AppCompatImageView mapUiCenterMeasures, @NonNull BasicMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiZoomIn, @NonNull LinearLayout mapUiZoomLayout,
      @NonNull AppCompatImageView mapUiZoomOut, @NonNull MapScaleView scaleView,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressDetailsCoordinates = addressDetailsCoordinates;
    this.addressDetailsText = addressDetailsText;
    this.bottomInset = bottomInset;
    this.closeBtn = closeBtn;
    this.compass = compass;
    this.fieldInfoNavigationButton = fieldInfoNavigationButton;
    this.layersButton = layersButton;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.scaleView = scaleView;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStateAddresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateAddresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params, because attachToRoot is false; attaching
    // is the explicit step below.
    View root = inflater.inflate(R.layout.map_state_addres, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStateAddresBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so when a lookup fails and breaks out of the block,
    // id identifies the view that was not found.
    int id;
    missingId: {
      // Lookups proceed in field order, from addressDetails to topInset; for example, if both
      // closeBtn and scaleView are missing, only closeBtn is reported.
      id = R.id.addressDetails;
      CardView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.addressDetailsCoordinates;
      MaterialTextView addressDetailsCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsCoordinates == null) {
        break missingId;
      }

      id = R.id.addressDetailsText;
      MaterialTextView addressDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsText == null) {
        break missingId;
      }

      id = R.id.bottomInset;
      // The generic return type is inferred from the variable, so a view with this id that is not
      // a CustomHeightView throws a ClassCastException instead of being reported as missing.
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.compass;
      // The same inferred cast applies to the app's own button classes here and for layersButton
      // and mapUiLocation.
      CompassButton compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.fieldInfoNavigationButton;
      AppCompatImageView fieldInfoNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (fieldInfoNavigationButton == null) {
        break missingId;
      }

      id = R.id.layersButton;
      LayersButton layersButton = ViewBindings.findChildViewById(rootView, id);
      if (layersButton == null) {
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
      // mapUiZoomLayout is resolved by its own id from rootView, just like mapUiZoomIn and
      // mapUiZoomOut, which are looked up separately.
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
      // The scale view comes from the mapscaleview library and is bound like any other view, with
      // the same null check.
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException after
      // all lookups have succeeded.
      return new MapStateAddresBinding((ConstraintLayout) rootView, addressDetails,
          addressDetailsCoordinates, addressDetailsText, bottomInset, closeBtn, compass,
          fieldInfoNavigationButton, layersButton, mapUiCenterMeasures, mapUiLocation, mapUiZoomIn,
          mapUiZoomLayout, mapUiZoomOut, scaleView, topInset);
    }
    // getResourceName gives the "package:id/name" form, for example
    // lt.bratero.fieldsareameasure:id/compass, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
