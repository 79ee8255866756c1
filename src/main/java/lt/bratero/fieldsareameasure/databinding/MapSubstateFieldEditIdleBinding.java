/*
 * Binds the views of the map_substate_field_edit_idle layout to typed fields, so callers reach the
 * edit-idle map controls without repeated lookups. inflate inflates the layout and hands its root
 * to bind. bind looks up each required child by ID, stops at the first one it cannot find and
 * throws an exception naming it. When every lookup succeeds, bind passes the views to the private
 * constructor. Use inflate to build a new view tree, or bind for a tree that is already inflated.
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

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton;
import lt.bratero.fieldsareameasure.views.components.TooltipView;

/**
 * Every public field is final and set once in the constructor, and none is null, because bind
 * builds an instance only after all lookups succeed.
 */
public final class MapSubstateFieldEditIdleBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collapseBtn;

  @NonNull
  public final AppCompatImageView cutHole;

  @NonNull
  public final AppCompatImageView cutToSurroundings;

  @NonNull
  public final AppCompatImageView expandBtn;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final LockedTiltMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiMakeCircle;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final AppCompatImageView mergeFields;

  @NonNull
  public final AppCompatImageView splitField2;

  @NonNull
  public final TooltipView toolTipCircle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private MapSubstateFieldEditIdleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collapseBtn, @NonNull AppCompatImageView cutHole,
      @NonNull AppCompatImageView cutToSurroundings, @NonNull AppCompatImageView expandBtn,
      @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull LockedTiltMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiMakeCircle, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull AppCompatImageView mergeFields, @NonNull AppCompatImageView splitField2,
      @NonNull TooltipView toolTipCircle) {
    this.rootView = rootView;
    this.collapseBtn = collapseBtn;
    this.cutHole = cutHole;
    this.cutToSurroundings = cutToSurroundings;
    this.expandBtn = expandBtn;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.mapUiMakeCircle = mapUiMakeCircle;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.mergeFields = mergeFields;
    this.splitField2 = splitField2;
    this.toolTipCircle = toolTipCircle;
  }

  /**
   * Returns the same view that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSubstateFieldEditIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSubstateFieldEditIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout parameters for the
    // root; the view is added separately below.
    View root = inflater.inflate(R.layout.map_substate_field_edit_idle, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups run on the freshly inflated root, so a layout that lacks a required ID
    // fails here.
    return bind(root);
  }

  @NonNull
  public static MapSubstateFieldEditIdleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block to the shared error path.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that was not found;
      // the lookups run in this fixed order, and only the first missing view is reported.
      id = R.id.collapseBtn;
      AppCompatImageView collapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.cutHole;
      AppCompatImageView cutHole = ViewBindings.findChildViewById(rootView, id);
      if (cutHole == null) {
        break missingId;
      }

      id = R.id.cutToSurroundings;
      AppCompatImageView cutToSurroundings = ViewBindings.findChildViewById(rootView, id);
      if (cutToSurroundings == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      AppCompatImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.mapUiCenterMeasures;
      AppCompatImageView mapUiCenterMeasures = ViewBindings.findChildViewById(rootView, id);
      if (mapUiCenterMeasures == null) {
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

      id = R.id.mergeFields;
      AppCompatImageView mergeFields = ViewBindings.findChildViewById(rootView, id);
      if (mergeFields == null) {
        break missingId;
      }

      id = R.id.splitField2;
      AppCompatImageView splitField2 = ViewBindings.findChildViewById(rootView, id);
      if (splitField2 == null) {
        break missingId;
      }

      id = R.id.toolTipCircle;
      TooltipView toolTipCircle = ViewBindings.findChildViewById(rootView, id);
      if (toolTipCircle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views; the root is cast here without a
      // type check.
      return new MapSubstateFieldEditIdleBinding((ConstraintLayout) rootView, collapseBtn, cutHole,
          cutToSurroundings, expandBtn, mapUiCenterMeasures, mapUiLocation, mapUiMakeCircle,
          mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, mergeFields, splitField2, toolTipCircle);
    }
    // Converts the numeric ID into its full resource name, such as
    // lt.bratero.fieldsareameasure:id/cutHole, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that does not match this class is caught before any field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
