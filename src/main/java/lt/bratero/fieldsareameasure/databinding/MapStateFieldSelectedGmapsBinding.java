/*
 * Binds the views of the map_state_field_selected_gmaps layout to typed, final fields, so callers
 * reach each widget without their own ID lookups. Either inflate method inflates the layout and
 * hands the root to bind. bind looks up twenty-seven views by ID in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. The constructor only stores
 * references, so a built binding always holds every view; if any lookup fails, bind throws instead
 * of returning a partial binding. The fields are final, so they point at the same view objects for
 * the binding's whole life.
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

public final class MapStateFieldSelectedGmapsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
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
   * groupColor is typed as plain View, so only View methods are reachable on it without a cast.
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
   * The constructor is private, so the only way in is through bind, directly or via inflate, which
   * guarantees that every argument is non-null. The body just copies each argument into its field.
   */
  private MapStateFieldSelectedGmapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPicture, @NonNull MaterialTextView area,
      @NonNull AppCompatImageView areaIcon, @NonNull LinearLayoutCompat areaInfoLayout,
      @NonNull ExternalGPSStatusButton bluetoothIndicator,
      @NonNull CustomHeightView bottomInset, @NonNull AppCompatImageView closeSelection,
      @NonNull CompassButton compass, @NonNull MaterialTextView descriptionTextView,
      @NonNull MaterialTextView distance, @NonNull AppCompatImageView distanceCountIcon,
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

  /**
   * Returns the same view that bind received and cast, which the caller places in its own view
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static MapStateFieldSelectedGmapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false and the view is added by hand afterwards.
   * LayoutInflater.inflate with attachToRoot true returns the parent instead of the layout's root,
   * and bind needs the root. Passing the parent still lets the root take its layout params from
   * it.
   */
  @NonNull
  public static MapStateFieldSelectedGmapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_state_field_selected_gmaps, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a root from either inflate method or for a view already inflated elsewhere from the
   * same layout. Lookups run in field order and stop at the first missing view; on success all
   * twenty-seven views go to the constructor.
   */
  @NonNull
  public static MapStateFieldSelectedGmapsBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup leaves this labeled block with break, skipping the return and falling
    // through to the throw below; reaching the end of the block means every view was found.
    // Example: if area is absent, addPicture is found, id becomes R.id.area, the lookup returns
    // null, and control jumps past the return with id still R.id.area.
    missingId: {
      id = R.id.addPicture;
      // ViewBindings.findChildViewById searches the views under rootView for this ID and returns
      // null when none matches. Its generic result is cast to the declared type at this
      // assignment, so a view with this ID but of another class fails with ClassCastException
      // rather than returning null.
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

      // Last lookup; construction is reached only after it succeeds.
      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException, after all lookups have passed.
      return new MapStateFieldSelectedGmapsBinding((ConstraintLayout) rootView, addPicture, area,
          areaIcon, areaInfoLayout, bluetoothIndicator, bottomInset, closeSelection, compass,
          descriptionTextView, distance, distanceCountIcon, distanceInfoLayout, fieldInfoCard,
          fieldName, groupColor, groupTextView, mapUiCenterMeasures, mapUiLocation, mapUiZoomIn,
          mapUiZoomLayout, mapUiZoomOut, outsideView, picturesList, polydraw, scaleView, toolbar,
          topInset);
    }
    // getResourceName gives the full resource name, for example
    // lt.bratero.fieldsareameasure:id/topInset, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent, because the block
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
