/*
 * Binds the views of the map_state_field_split layout to fifteen typed, final fields plus the
 * ConstraintLayout root. Inflating goes through inflate, which always hands the new root to bind.
 * bind finds each view by ID in field order and builds the binding only when all are present;
 * otherwise it throws, naming the first missing ID. The fields never change after construction, so
 * a caller can rely on a view reference for as long as it keeps the binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.FieldManualBottomBarView;
import lt.bratero.fieldsareameasure.map.views.LockedTiltMyLocationButton;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class MapStateFieldSplitBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot. bind casts the view it gets to ConstraintLayout when
   * constructing, so the layout's root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null by construction, since bind refuses to build a
   * binding with any view missing.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FieldManualBottomBarView bottomBar;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final MaterialTextView instructionTextView;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final AppCompatImageView mapUiEnterLocation;

  @NonNull
  public final LockedTiltMyLocationButton mapUiLocation;

  @NonNull
  public final AppCompatImageView mapUiSnapToCurrentLocation;

  @NonNull
  public final AppCompatImageView mapUiZoomIn;

  @NonNull
  public final LinearLayout mapUiZoomLayout;

  @NonNull
  public final AppCompatImageView mapUiZoomOut;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Reached only from bind after all fifteen lookups succeed; it stores references and does no
   * checks of its own.
   */
  private MapStateFieldSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull FieldManualBottomBarView bottomBar,
      @NonNull CustomHeightView bottomInset, @NonNull CompassButton compass,
      @NonNull CardView infoCard, @NonNull MaterialTextView instructionTextView,
      @NonNull AppCompatImageView mapUiCenterMeasures,
      @NonNull AppCompatImageView mapUiEnterLocation,
      @NonNull LockedTiltMyLocationButton mapUiLocation,
      @NonNull AppCompatImageView mapUiSnapToCurrentLocation,
      @NonNull AppCompatImageView mapUiZoomIn, @NonNull LinearLayout mapUiZoomLayout,
      @NonNull AppCompatImageView mapUiZoomOut, @NonNull MaterialButton nextButton,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.bottomInset = bottomInset;
    this.compass = compass;
    this.infoCard = infoCard;
    this.instructionTextView = instructionTextView;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiEnterLocation = mapUiEnterLocation;
    this.mapUiLocation = mapUiLocation;
    this.mapUiSnapToCurrentLocation = mapUiSnapToCurrentLocation;
    this.mapUiZoomIn = mapUiZoomIn;
    this.mapUiZoomLayout = mapUiZoomLayout;
    this.mapUiZoomOut = mapUiZoomOut;
    this.nextButton = nextButton;
    this.topInset = topInset;
  }

  /**
   * Returns the root given to bind, the view that callers attach to their own hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout params and nothing is
   * attached.
   */
  @NonNull
  public static MapStateFieldSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the returned view is the layout root
   * rather than the parent. The parent, if given, still supplies layout params, and attaching is
   * done separately with addView.
   */
  @NonNull
  public static MapStateFieldSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_state_field_split, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view inflated from this layout. Each step below sets id first, then looks it up,
   * then breaks out of the labeled block on null, so id always names the failing lookup.
   */
  @NonNull
  public static MapStateFieldSplitBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block by break skips the return and reaches the throw; completing the
    // block returns a finished binding. Example: if infoCard is absent, the first four lookups
    // succeed, id becomes R.id.infoCard, the lookup yields null, and the throw reports infoCard.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // The generic result of findChildViewById is cast to FieldManualBottomBarView at this
      // assignment, so a view with this ID but of another class throws ClassCastException instead
      // of yielding null.
      FieldManualBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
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

      id = R.id.infoCard;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      MaterialTextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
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
      LockedTiltMyLocationButton mapUiLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiLocation == null) {
        break missingId;
      }

      id = R.id.mapUiSnapToCurrentLocation;
      AppCompatImageView mapUiSnapToCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapUiSnapToCurrentLocation == null) {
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

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The unchecked cast of the root happens only here, after every lookup has passed.
      return new MapStateFieldSplitBinding((ConstraintLayout) rootView, backButton, bottomBar,
          bottomInset, compass, infoCard, instructionTextView, mapUiCenterMeasures,
          mapUiEnterLocation, mapUiLocation, mapUiSnapToCurrentLocation, mapUiZoomIn, mapUiZoomLayout,
          mapUiZoomOut, nextButton, topInset);
    }
    // The ID is turned into its full resource name, for example
    // lt.bratero.fieldsareameasure:id/nextButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even if later views are missing too, since the block
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
