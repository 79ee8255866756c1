/*
 * Binds the views of the map_state_poi_selected layout to typed public fields. The inflate methods
 * inflate that layout and hand its root to bind, and bind can also be called on an existing root.
 * bind looks up 23 views by id in alphabetical order and throws on the first one missing;
 * otherwise it builds the object through its private constructor. Each field is final, so an
 * instance keeps pointing at the same views for its whole life.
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
 * Only bind creates instances; to get these views for a different root, call bind again rather
 * than reusing an existing object.
 */
public final class MapStatePoiSelectedBinding implements ViewBinding {
  /**
   * Kept private and reachable through getRoot; bind's cast guarantees it is a ConstraintLayout.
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
  public final MaterialTextView coordinates;

  @NonNull
  public final AppCompatImageView coordinatesIcon;

  @NonNull
  public final LinearLayoutCompat coordinatesInfoLayout;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final CardView fieldInfoCard;

  @NonNull
  public final MaterialTextView fieldName;

  /**
   * Typed as plain View, so bind accepts any view class for this id, unlike the other lookups,
   * which each require a specific class.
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

  /**
   * Several parameters share a type (MaterialTextView for coordinates, descriptionTextView,
   * fieldName and groupTextView), so a reordering mistake here or in bind's positional call would
   * still compile and silently bind the wrong view.
   */
  private MapStatePoiSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPicture,
      @NonNull ExternalGPSStatusButton bluetoothIndicator, @NonNull CustomHeightView bottomInset,
      @NonNull AppCompatImageView closeSelection, @NonNull CompassButton compass,
      @NonNull MaterialTextView coordinates, @NonNull AppCompatImageView coordinatesIcon,
      @NonNull LinearLayoutCompat coordinatesInfoLayout,
      @NonNull MaterialTextView descriptionTextView, @NonNull CardView fieldInfoCard,
      @NonNull MaterialTextView fieldName, @NonNull View groupColor,
      @NonNull MaterialTextView groupTextView, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull BasicMyLocationButton mapUiLocation, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull DistancePointerView outsideView, @NonNull RecyclerView picturesList,
      @NonNull MapScaleView scaleView, @NonNull Toolbar toolbar,
      @NonNull CustomHeightView topInset) {
    // Stores references only; no view is inspected or changed during construction.
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.bluetoothIndicator = bluetoothIndicator;
    this.bottomInset = bottomInset;
    this.closeSelection = closeSelection;
    this.compass = compass;
    this.coordinates = coordinates;
    this.coordinatesIcon = coordinatesIcon;
    this.coordinatesInfoLayout = coordinatesInfoLayout;
    this.descriptionTextView = descriptionTextView;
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

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout instead of
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, which leaves the root detached for the
   * caller.
   */
  @NonNull
  public static MapStatePoiSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStatePoiSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the inflater returns the layout's root rather than
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.map_state_poi_selected, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView, before any
    // binding runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all 23 ids below it; the check goes by id and
   * class, not by which layout file produced the view.
   */
  @NonNull
  public static MapStatePoiSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id set to the view that was not found; the only way out
    // without a break is the return at its end.
    missingId: {
      // Assigning id first keeps it current for the error path; for example, if addPicture is
      // absent, id stays R.id.addPicture and no other lookup runs.
      id = R.id.addPicture;
      // A view found under this id but of another class throws ClassCastException on this
      // assignment, not the missing-view exception.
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

      id = R.id.coordinates;
      MaterialTextView coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      id = R.id.coordinatesIcon;
      AppCompatImageView coordinatesIcon = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesIcon == null) {
        break missingId;
      }

      id = R.id.coordinatesInfoLayout;
      LinearLayoutCompat coordinatesInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesInfoLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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
      // Custom classes such as DistancePointerView must match exactly or by subclass, because the
      // found view is cast to the declared type.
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

      // topInset is the 23rd and last check; once it passes, construction can fail only on the
      // root cast.
      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a missing child is reported before a wrong
      // root class.
      return new MapStatePoiSelectedBinding((ConstraintLayout) rootView, addPicture,
          bluetoothIndicator, bottomInset, closeSelection, compass, coordinates, coordinatesIcon,
          coordinatesInfoLayout, descriptionTextView, fieldInfoCard, fieldName, groupColor,
          groupTextView, mapUiCenterMeasures, mapUiLocation, mapUiZoomIn, mapUiZoomLayout,
          mapUiZoomOut, outsideView, picturesList, scaleView, toolbar, topInset);
    }
    // Resolves the failed int id to its full resource name through the root's resources, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This uses the same exception type as a null dereference, so read the message text to tell a
    // missing view apart from an ordinary null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
