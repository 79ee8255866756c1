/*
 * Holds typed references to the views of the field-selected map screen layout so that callers
 * reach them as fields instead of looking each one up. Callers get an instance through inflate,
 * which inflates R.layout.map_state_field_selected and passes the root to bind, or they call bind
 * directly on a view they inflated themselves. bind looks up each child by ID and either builds
 * the instance with all of them or throws, naming the first ID it could not find. After
 * construction the references never change, and getRoot hands back the ConstraintLayout that holds
 * every other view.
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
import lt.bratero.fieldsareameasure.views.PolyDrawView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Implements ViewBinding so that generic code can ask for the root view through getRoot without
 * knowing the layout's children.
 */
public final class MapStateFieldSelectedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout. bind casts the root to this type, so a layout whose root is any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addPicture;

  @NonNull
  public final MaterialTextView area;

  @NonNull
  public final AppCompatImageView areaIcon;

  @NonNull
  public final LinearLayoutCompat areaInfoLayout;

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
  public final MaterialTextView distance;

  @NonNull
  public final AppCompatImageView distanceCountIcon;

  @NonNull
  public final LinearLayoutCompat distanceInfoLayout;

  @NonNull
  public final CardView fieldInfoCard;

  @NonNull
  public final MaterialTextView fieldName;

  /**
   * Typed as a plain View, so callers can use only View methods on it unless they cast it.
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
  public final PolyDrawView polydraw;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null. The constructor only stores the references and checks nothing itself.
   */
  private MapStateFieldSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPicture, @NonNull MaterialTextView area,
      @NonNull AppCompatImageView areaIcon, @NonNull LinearLayoutCompat areaInfoLayout,
      @NonNull ExternalGPSStatusButton bluetoothIndicator, @NonNull CustomHeightView bottomInset,
      @NonNull AppCompatImageView closeSelection, @NonNull CompassButton compass,
      @NonNull MaterialTextView descriptionTextView, @NonNull MaterialTextView distance,
      @NonNull AppCompatImageView distanceCountIcon,
      @NonNull LinearLayoutCompat distanceInfoLayout, @NonNull CardView fieldInfoCard,
      @NonNull MaterialTextView fieldName, @NonNull View groupColor,
      @NonNull MaterialTextView groupTextView, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull BasicMyLocationButton mapUiLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull DistancePointerView outsideView, @NonNull RecyclerView picturesList,
      @NonNull PolyDrawView polydraw, @NonNull MapScaleView scaleView, @NonNull Toolbar toolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.area = area;
    this.areaIcon = areaIcon;
    this.areaInfoLayout = areaInfoLayout;
    this.bluetoothIndicator = bluetoothIndicator;
    this.bottomInset = bottomInset;
    this.closeSelection = closeSelection;
    this.compass = compass;
    this.descriptionTextView = descriptionTextView;
    this.distance = distance;
    this.distanceCountIcon = distanceCountIcon;
    this.distanceInfoLayout = distanceInfoLayout;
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
    this.polydraw = polydraw;
    this.scaleView = scaleView;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container, and the caller must place the returned root itself.
   */
  @NonNull
  public static MapStateFieldSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the returned binding's root is already a child of parent, and
   * parent must then be non-null because addView is called on it.
   */
  @NonNull
  public static MapStateFieldSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout parameters against it. Always
    // passing false keeps the inflater returning the layout root itself rather than parent, so
    // bind below receives the ConstraintLayout even when attaching was requested.
    View root = inflater.inflate(R.layout.map_state_field_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a ConstraintLayout with descendants carrying all 27 IDs
   * below. It checks them one at a time in a fixed order and stops at the first absent one.
   */
  @NonNull
  public static MapStateFieldSelectedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, for the error message.
    int id;
    // Labeled block: each break missingId skips the constructor call and lands on the error path,
    // avoiding 27 nested ifs. Control leaves the block normally only through the return, so any
    // code after it runs only on a missing view.
    missingId: {
      id = R.id.addPicture;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID. Its result is assigned to the declared type without a check, so a view of another
      // class under this ID fails with ClassCastException instead of reaching the null branch.
      FloatingActionButton addPicture = ViewBindings.findChildViewById(rootView, id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.area;
      MaterialTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaIcon;
      AppCompatImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.areaInfoLayout;
      LinearLayoutCompat areaInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaInfoLayout == null) {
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

      id = R.id.distance;
      MaterialTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceCountIcon;
      AppCompatImageView distanceCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceCountIcon == null) {
        break missingId;
      }

      id = R.id.distanceInfoLayout;
      LinearLayoutCompat distanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceInfoLayout == null) {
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
      // Found by ID alone, so any view class placed under this ID satisfies the lookup.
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

      id = R.id.polydraw;
      PolyDrawView polydraw = ViewBindings.findChildViewById(rootView, id);
      if (polydraw == null) {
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

      // Reached only when all 27 lookups returned non-null, which is what keeps the @NonNull
      // annotations on the fields true. The cast of rootView is the only check made on the root's
      // type.
      return new MapStateFieldSelectedBinding((ConstraintLayout) rootView, addPicture, area,
          areaIcon, areaInfoLayout, bluetoothIndicator, bottomInset, closeSelection, compass,
          descriptionTextView, distance, distanceCountIcon, distanceInfoLayout, fieldInfoCard,
          fieldName, groupColor, groupTextView, mapUiCenterMeasures, mapUiLocation, mapUiZoomIn,
          mapUiZoomLayout, mapUiZoomOut, outsideView, picturesList, polydraw, scaleView, toolbar,
          topInset);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, if the
    // toolbar lookup failed, the message ends in lt.bratero.fieldsareameasure:id/toolbar and
    // points straight at the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a binding with every view
    // present or get nothing. If both area and toolbar are absent, only area is reported, because
    // the search stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
