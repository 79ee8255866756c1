/*
 * Binds the views of the map_state_distance_selected layout to typed fields, so callers reach each
 * child without repeated lookups. Instances come only from inflate or bind, because the
 * constructor is private. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind looks up twenty-three children by id and throws at the first one that is absent; when
 * all are present it passes them, with the root, to the constructor. So once an instance exists,
 * none of its view fields is null.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView;
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * A view binding class for the view "map_state_distance_selected.xml"
 */
public final class MapStateDistanceSelectedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addPicture;

  @NonNull
  public final ExternalGPSStatusButton bluetoothIndicator;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final AppCompatImageView closeSelection;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView distanceInfoIcon;

  @NonNull
  public final LinearLayoutCompat distanceInfoLayout;

  @NonNull
  public final MaterialTextView distanceTextview;

  @NonNull
  public final CardView fieldInfoCard;

  @NonNull
  public final MaterialTextView fieldName;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View groupColor;

  @NonNull
  public final MaterialTextView groupTextView;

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
  public final DistancePointerView outsideView;

  @NonNull
  public final RecyclerView picturesList;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomHeightView topInset;

  private MapStateDistanceSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPicture, @NonNull ExternalGPSStatusButton bluetoothIndicator,
      @NonNull CustomHeightView bottomInset, @NonNull AppCompatImageView closeSelection,
      @NonNull CompassButton compass, @NonNull MaterialTextView descriptionTextView,
      @NonNull AppCompatImageView distanceInfoIcon,
      @NonNull LinearLayoutCompat distanceInfoLayout, @NonNull MaterialTextView distanceTextview,
      @NonNull CardView fieldInfoCard, @NonNull MaterialTextView fieldName, @NonNull View groupColor,
      @NonNull MaterialTextView groupTextView, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull BasicMyLocationButton mapUiLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull DistancePointerView outsideView, @NonNull RecyclerView picturesList,
      @NonNull MapScaleView scaleView, @NonNull Toolbar toolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.bluetoothIndicator = bluetoothIndicator;
    this.bottomInset = bottomInset;
    this.closeSelection = closeSelection;
    this.compass = compass;
    this.descriptionTextView = descriptionTextView;
    this.distanceInfoIcon = distanceInfoIcon;
    this.distanceInfoLayout = distanceInfoLayout;
    this.distanceTextview = distanceTextview;
    this.fieldInfoCard = fieldInfoCard;
    this.fieldName = fieldName;
    this.groupColor = groupColor;
    this.groupTextView = groupTextView;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.outsideView = outsideView;
    this.picturesList = picturesList;
    this.scaleView = scaleView;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStateDistanceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateDistanceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that root, and the parent still lets the root's layout_ attributes be resolved.
    View root = inflater.inflate(R.layout.map_state_distance_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here, so inflating a layout that lacks one of the ids throws
    // instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static MapStateDistanceSelectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block has two exits: the return at its end when all lookups succeed, or a break
    // that skips to the code after it. That code therefore runs only for a missing view.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the failing entry. For
      // example, if addPicture is found but bluetoothIndicator is not, id equals
      // R.id.bluetoothIndicator when control leaves the block.
      id = R.id.addPicture;
      // findChildViewById searches below rootView and returns null when nothing there carries the
      // id; a null result is the only case that breaks out.
      FloatingActionButton addPicture = ViewBindings.findChildViewById(rootView, id);
      if (addPicture == null) {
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

      id = R.id.closeSelection;
      AppCompatImageView closeSelection = ViewBindings.findChildViewById(rootView, id);
      if (closeSelection == null) {
        break missingId;
      }

      id = R.id.compass;
      CompassButton compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.distanceInfoIcon;
      AppCompatImageView distanceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceInfoIcon == null) {
        break missingId;
      }

      id = R.id.distanceInfoLayout;
      LinearLayoutCompat distanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.distanceTextview;
      MaterialTextView distanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextview == null) {
        break missingId;
      }

      id = R.id.fieldInfoCard;
      CardView fieldInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (fieldInfoCard == null) {
        break missingId;
      }

      id = R.id.fieldName;
      MaterialTextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.groupColor;
      View groupColor = ViewBindings.findChildViewById(rootView, id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.groupTextView;
      MaterialTextView groupTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTextView == null) {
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

      id = R.id.outsideView;
      DistancePointerView outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.picturesList;
      RecyclerView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root makes it
      // throw ClassCastException after all twenty-three lookups have succeeded.
      return new MapStateDistanceSelectedBinding((ConstraintLayout) rootView, addPicture,
          bluetoothIndicator, bottomInset, closeSelection, compass, descriptionTextView,
          distanceInfoIcon, distanceInfoLayout, distanceTextview, fieldInfoCard, fieldName,
          groupColor, groupTextView, mapUiCenterMeasures, mapUiLocation, mapUiZoomIn,
          mapUiZoomLayout, mapUiZoomOut, outsideView, picturesList, scaleView, toolbar, topInset);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "lt.bratero.fieldsareameasure:id/addPicture", and that string ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers catching it cannot tell this
    // case from an ordinary null dereference except by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
