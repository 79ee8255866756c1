/*
 * Binds the views of the map_state_multi_select layout to typed fields so callers can reach them
 * without their own lookups. Callers get an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind. They can also call bind directly on a root they
 * already hold. bind looks up 29 views by id, stops at the first one it cannot find and throws
 * with that id's resource name; otherwise it passes the root and every view to the private
 * constructor. The object holds no state beyond these final references, which never change after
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Instances exist only through bind, because the constructor is private; once an instance is
 * built, every field points at a view found under the same root.
 */
public final class MapStateMultiSelectBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it receives to ConstraintLayout
   * before storing it here, so a root of any other type fails before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView area;

  @NonNull
  public final AppCompatImageView areaIcon;

  @NonNull
  public final LinearLayoutCompat areaInfoLayout;

  @NonNull
  public final AppCompatImageView assignGroupButton;

  /**
   * bind requires this ConstraintLayout helper just like any drawn view, so removing its id from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ExternalGPSStatusButton bluetoothIndicator;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final ConstraintLayout cardConstraintLayout;

  @NonNull
  public final AppCompatImageView closeSelection;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final AppCompatImageView deleteButton;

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

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final AppCompatImageView mapUiDeselectVisible;

  @NonNull
  public final BasicMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiSelectVisible;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final MaterialTextView perimeter;

  @NonNull
  public final AppCompatImageView perimeterCountIcon;

  @NonNull
  public final LinearLayoutCompat perimeterInfoLayout;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Takes the root and the 29 views in the same alphabetical order in which bind looks them up;
   * adding a view means adding it to the field list, to this signature, to bind's lookups and to
   * bind's constructor call.
   */
  private MapStateMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView area, @NonNull AppCompatImageView areaIcon,
      @NonNull LinearLayoutCompat areaInfoLayout, @NonNull AppCompatImageView assignGroupButton,
      @NonNull Barrier barrier, @NonNull ExternalGPSStatusButton bluetoothIndicator,
      @NonNull CustomHeightView bottomInset, @NonNull ConstraintLayout cardConstraintLayout,
      @NonNull AppCompatImageView closeSelection, @NonNull CompassButton compass,
      @NonNull AppCompatImageView deleteButton, @NonNull MaterialTextView distance,
      @NonNull AppCompatImageView distanceCountIcon,
      @NonNull LinearLayoutCompat distanceInfoLayout, @NonNull CardView fieldInfoCard,
      @NonNull MaterialTextView fieldName, @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull AppCompatImageView mapUiDeselectVisible, @NonNull BasicMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiSelectVisible, @NonNull AppCompatImageView mapUiZoomIn,
      @NonNull LinearLayout mapUiZoomLayout, @NonNull AppCompatImageView mapUiZoomOut,
      @NonNull MaterialTextView perimeter, @NonNull AppCompatImageView perimeterCountIcon,
      @NonNull LinearLayoutCompat perimeterInfoLayout, @NonNull MapScaleView scaleView,
      @NonNull AppCompatImageView shareButton, @NonNull CustomHeightView topInset) {
    // Plain assignments with no checks; the @NonNull promise on each field holds only because bind
    // rejects every null before calling this.
    this.rootView = rootView;
    this.area = area;
    this.areaIcon = areaIcon;
    this.areaInfoLayout = areaInfoLayout;
    this.assignGroupButton = assignGroupButton;
    this.barrier = barrier;
    this.bluetoothIndicator = bluetoothIndicator;
    this.bottomInset = bottomInset;
    this.cardConstraintLayout = cardConstraintLayout;
    this.closeSelection = closeSelection;
    this.compass = compass;
    this.deleteButton = deleteButton;
    this.distance = distance;
    this.distanceCountIcon = distanceCountIcon;
    this.distanceInfoLayout = distanceInfoLayout;
    this.fieldInfoCard = fieldInfoCard;
    this.fieldName = fieldName;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiDeselectVisible = mapUiDeselectVisible;
    this.mapUiLocation = mapUiLocation;
    this.mapUiSelectVisible = mapUiSelectVisible;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.perimeter = perimeter;
    this.perimeterCountIcon = perimeterCountIcon;
    this.perimeterInfoLayout = perimeterInfoLayout;
    this.scaleView = scaleView;
    this.shareButton = shareButton;
    this.topInset = topInset;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, and the root is
   * left detached for the caller to add to a container.
   */
  @NonNull
  public static MapStateMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself and returns the layout's own
    // root rather than parent; parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.map_state_multi_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true and the layout lacks a required
    // view, the root is already added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; it must be a ConstraintLayout that contains every
   * id looked up below, otherwise this throws.
   */
  @NonNull
  public static MapStateMultiSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the error path after
    // it; only the final return leaves the block another way, so falling out of it always means a
    // view was missing.
    missingId: {
      // id is set before each lookup so that, when a break fires, it still holds the id that
      // failed, which the message after the block needs.
      id = R.id.area;
      // findChildViewById searches below rootView and returns null when nothing there has this id;
      // the result is assigned to the declared type, so a view with the right id but another class
      // fails with ClassCastException instead of reaching the null check.
      MaterialTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaIcon;
      AppCompatImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        // The first missing view wins: if area exists but areaIcon does not, id is R.id.areaIcon
        // at this break and the later views are never searched.
        break missingId;
      }

      id = R.id.areaInfoLayout;
      LinearLayoutCompat areaInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaInfoLayout == null) {
        break missingId;
      }

      id = R.id.assignGroupButton;
      AppCompatImageView assignGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (assignGroupButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.cardConstraintLayout;
      ConstraintLayout cardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardConstraintLayout == null) {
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

      id = R.id.deleteButton;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      id = R.id.mapUiCenterMeasures;
      AppCompatImageView mapUiCenterMeasures = ViewBindings.findChildViewById(rootView, id);
      if (mapUiCenterMeasures == null) {
        break missingId;
      }

      id = R.id.mapUiDeselectVisible;
      AppCompatImageView mapUiDeselectVisible = ViewBindings.findChildViewById(rootView, id);
      if (mapUiDeselectVisible == null) {
        break missingId;
      }

      id = R.id.mapUiLocation;
      BasicMyLocationButton mapUiLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiLocation == null) {
        break missingId;
      }

      id = R.id.mapUiSelectVisible;
      AppCompatImageView mapUiSelectVisible = ViewBindings.findChildViewById(rootView, id);
      if (mapUiSelectVisible == null) {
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
      MaterialTextView perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      id = R.id.perimeterCountIcon;
      AppCompatImageView perimeterCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (perimeterCountIcon == null) {
        break missingId;
      }

      id = R.id.perimeterInfoLayout;
      LinearLayoutCompat perimeterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (perimeterInfoLayout == null) {
        break missingId;
      }

      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // topInset is the last of the 29 checks; passing it is the only way to reach the return
      // below.
      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing view is reported ahead of a
      // wrong root type.
      return new MapStateMultiSelectBinding((ConstraintLayout) rootView, area, areaIcon,
          areaInfoLayout, assignGroupButton, barrier, bluetoothIndicator, bottomInset,
          cardConstraintLayout, closeSelection, compass, deleteButton, distance, distanceCountIcon,
          distanceInfoLayout, fieldInfoCard, fieldName, mapUiCenterMeasures, mapUiDeselectVisible,
          mapUiLocation, mapUiSelectVisible, mapUiZoomIn, mapUiZoomLayout, mapUiZoomOut, perimeter,
          perimeterCountIcon, perimeterInfoLayout, scaleView, shareButton, topInset);
    }
    // Converts the int id left over from the failed lookup into its package-qualified resource
    // name, so the message names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers to handle it; through inflate, it
    // surfaces from the inflate call itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
