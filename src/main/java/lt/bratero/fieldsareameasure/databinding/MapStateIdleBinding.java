/*
 * Binds the views of the idle map layout to typed fields, so callers reach each control without
 * looking it up themselves. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both routes end in bind, which finds sixteen
 * children by ID and throws at the first one that is absent. Otherwise bind hands all of them to
 * the private constructor. The object holds no other state, and its fields never change after
 * construction.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton;
import lt.bratero.fieldsareameasure.map.views.LayersButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class MapStateIdleBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are final and set once by the constructor, so each refers to the same
   * view for the binding's whole life. A view found under a matching ID but of another class fails
   * with ClassCastException inside bind, when it is assigned to its typed local.
   */
  @NonNull
  public final FloatingActionButton addField;

  @NonNull
  public final ExternalGPSStatusButton bluetoothIndicator;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final MaterialButton createDistanceBtn;

  @NonNull
  public final ExtendedFloatingActionButton createFieldBtn;

  @NonNull
  public final MaterialButton createPoiBtn;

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
  public final MaterialToolbar toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null before it arrives here.
   */
  private MapStateIdleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addField, @NonNull ExternalGPSStatusButton bluetoothIndicator,
      @NonNull CustomHeightView bottomInset, @NonNull CompassButton compass,
      @NonNull MaterialButton createDistanceBtn,
      @NonNull ExtendedFloatingActionButton createFieldBtn, @NonNull MaterialButton createPoiBtn,
      @NonNull LayersButton layersButton, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull BasicMyLocationButton mapUiLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull MapScaleView scaleView, @NonNull MaterialToolbar toolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.addField = addField;
    this.bluetoothIndicator = bluetoothIndicator;
    this.bottomInset = bottomInset;
    this.compass = compass;
    this.createDistanceBtn = createDistanceBtn;
    this.createFieldBtn = createFieldBtn;
    this.createPoiBtn = createPoiBtn;
    this.layersButton = layersButton;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.scaleView = scaleView;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  /**
   * Implements ViewBinding; the narrowed return type lets callers use ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the inflater has nothing to
   * build layout parameters from, so the layout_ attributes on the root are not applied at this
   * point.
   */
  @NonNull
  public static MapStateIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters built from it. Attaching is done by
    // hand below rather than by the inflater, because with attaching the inflater returns the
    // parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.map_state_idle, parent, false);
    // Passing true here needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout. Children are searched beneath it, and it
   * is cast for the constructor, so any other root type throws ClassCastException once all lookups
   * succeed.
   */
  @NonNull
  public static MapStateIdleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: a failed lookup breaks out to the error path with id still holding that
    // view's ID. Full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if compass and toolbar are both absent, the message names compass.
      id = R.id.addField;
      FloatingActionButton addField = ViewBindings.findChildViewById(rootView, id);
      if (addField == null) {
        break missingId;
      }

      id = R.id.bluetoothIndicator;
      ExternalGPSStatusButton bluetoothIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIndicator == null) {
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

      id = R.id.createDistanceBtn;
      MaterialButton createDistanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (createDistanceBtn == null) {
        break missingId;
      }

      id = R.id.createFieldBtn;
      ExtendedFloatingActionButton createFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (createFieldBtn == null) {
        break missingId;
      }

      id = R.id.createPoiBtn;
      MaterialButton createPoiBtn = ViewBindings.findChildViewById(rootView, id);
      if (createPoiBtn == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      return new MapStateIdleBinding((ConstraintLayout) rootView, addField, bluetoothIndicator,
          bottomInset, compass, createDistanceBtn, createFieldBtn, createPoiBtn, layersButton,
          mapUiCenterMeasures, mapUiLocation, mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, scaleView,
          toolbar, topInset);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout that lacks one of these views fail
    // at binding, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
