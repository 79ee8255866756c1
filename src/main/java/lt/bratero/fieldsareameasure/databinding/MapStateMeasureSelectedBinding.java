/*
 * Binds the views of the layout shown while a measure is selected to typed fields; this layout's
 * root is a CoordinatorLayout. The flow matches the idle map binding: the inflate methods inflate
 * the layout and optionally attach it, then bind looks up each child by ID. bind throws at the
 * first absent child and otherwise passes everything to the private constructor. One field is
 * handled differently: coordinatorLayout is not looked up but is the root itself, so it and
 * getRoot return the same object. Nothing changes after construction.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.states.notes.EditNoteView;
import lt.bratero.fieldsareameasure.map.states.notes.MeasureInfoView;
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView;
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton;
import lt.bratero.fieldsareameasure.map.views.CompassButton;
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton;
import lt.bratero.fieldsareameasure.map.views.FieldEditMoreComponent;
import lt.bratero.fieldsareameasure.views.PolyDrawView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class MapStateMeasureSelectedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot typed as CoordinatorLayout.
   * The public coordinatorLayout field holds the same reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addPicture;

  @NonNull
  public final ExternalGPSStatusButton bluetoothIndicator;

  @NonNull
  public final CustomHeightView bottomInset;

  /**
   * bottomInset, bottomInset2 and bottomInset3 are three separate views, each looked up under its
   * own ID. All three must exist for bind to succeed.
   */
  @NonNull
  public final CustomHeightView bottomInset2;

  @NonNull
  public final CustomHeightView bottomInset3;

  @NonNull
  public final AppCompatImageView closeSelection;

  @NonNull
  public final CompassButton compass;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Same object as rootView. It is taken by casting the root rather than by a lookup, because
   * findChildViewById searches only the views below the root and would never return the root
   * itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutCompat dragHandleView;

  @NonNull
  public final MaterialCardView draggableView;

  @NonNull
  public final CardView fieldInfoCard;

  @NonNull
  public final MaterialTextView fieldName;

  @NonNull
  public final MeasureInfoView fieldPropertiesTab;

  @NonNull
  public final AppCompatImageView mapUiCenterMeasures;

  @NonNull
  public final BasicMyLocationButton mapUiLocation;

  @NonNull
  public final FieldEditMoreComponent more;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout newNoteButtonMain;

  @NonNull
  public final EditNoteView noteEditView;

  @NonNull
  public final DistancePointerView outsideView;

  @NonNull
  public final AppCompatImageView plusIcon;

  @NonNull
  public final PolyDrawView polydraw;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private, so only bind creates instances, and every argument has already passed a null check.
   * rootView and coordinatorLayout arrive as the same reference.
   */
  private MapStateMeasureSelectedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPicture, @NonNull ExternalGPSStatusButton bluetoothIndicator,
      @NonNull CustomHeightView bottomInset, @NonNull CustomHeightView bottomInset2,
      @NonNull CustomHeightView bottomInset3, @NonNull AppCompatImageView closeSelection,
      @NonNull CompassButton compass, @NonNull ConstraintLayout contentView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayoutCompat dragHandleView,
      @NonNull MaterialCardView draggableView, @NonNull CardView fieldInfoCard,
      @NonNull MaterialTextView fieldName, @NonNull MeasureInfoView fieldPropertiesTab,
      @NonNull AppCompatImageView mapUiCenterMeasures, @NonNull BasicMyLocationButton mapUiLocation,
      @NonNull FieldEditMoreComponent more, @NonNull ConstraintLayout nameLayout,
      @NonNull ConstraintLayout newNoteButtonMain, @NonNull EditNoteView noteEditView,
      @NonNull DistancePointerView outsideView, @NonNull AppCompatImageView plusIcon,
      @NonNull PolyDrawView polydraw, @NonNull MapScaleView scaleView,
      @NonNull AppCompatImageView shareButton, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.bluetoothIndicator = bluetoothIndicator;
    this.bottomInset = bottomInset;
    this.bottomInset2 = bottomInset2;
    this.bottomInset3 = bottomInset3;
    this.closeSelection = closeSelection;
    this.compass = compass;
    this.contentView = contentView;
    this.coordinatorLayout = coordinatorLayout;
    this.dragHandleView = dragHandleView;
    this.draggableView = draggableView;
    this.fieldInfoCard = fieldInfoCard;
    this.fieldName = fieldName;
    this.fieldPropertiesTab = fieldPropertiesTab;
    this.mapUiCenterMeasures = mapUiCenterMeasures;
    this.mapUiLocation = mapUiLocation;
    this.more = more;
    this.nameLayout = nameLayout;
    this.newNoteButtonMain = newNoteButtonMain;
    this.noteEditView = noteEditView;
    this.outsideView = outsideView;
    this.plusIcon = plusIcon;
    this.polydraw = polydraw;
    this.scaleView = scaleView;
    this.shareButton = shareButton;
    this.topInset = topInset;
  }

  /**
   * Implements ViewBinding; the narrowed return type spares callers a cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the inflater cannot build
   * layout parameters for the root, so its layout_ attributes are not applied yet.
   */
  @NonNull
  public static MapStateMeasureSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStateMeasureSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters come from it. Attaching stays off
    // here, because with attaching on the inflater returns the parent instead of the root that
    // bind needs.
    View root = inflater.inflate(R.layout.map_state_measure_selected, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root CoordinatorLayout. The cast partway through runs only
   * after eight lookups succeed (addPicture through contentView). So with a wrong root type, a
   * missing earlier view is still reported first, and the ClassCastException comes only when those
   * eight all exist.
   */
  @NonNull
  public static MapStateMeasureSelectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: any failed lookup breaks to the error path after it, with id naming the
    // missing view. Success returns from inside, so the code after the block is reached only on
    // failure.
    missingId: {
      // Lookups follow field order, and only the first missing view is reported. For example, if
      // bottomInset2 and shareButton are both absent, the message names bottomInset2.
      id = R.id.addPicture;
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

      id = R.id.bottomInset2;
      CustomHeightView bottomInset2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset2 == null) {
        break missingId;
      }

      id = R.id.bottomInset3;
      CustomHeightView bottomInset3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset3 == null) {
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

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // No lookup and no null check here: the cast yields the root itself, and it throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id still holds contentView's ID after the cast, but it is overwritten before the next
      // possible break. So a failure always reports the view that was actually missing.
      id = R.id.dragHandleView;
      LinearLayoutCompat dragHandleView = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleView == null) {
        break missingId;
      }

      id = R.id.draggableView;
      MaterialCardView draggableView = ViewBindings.findChildViewById(rootView, id);
      if (draggableView == null) {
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

      id = R.id.fieldPropertiesTab;
      MeasureInfoView fieldPropertiesTab = ViewBindings.findChildViewById(rootView, id);
      if (fieldPropertiesTab == null) {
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

      id = R.id.more;
      FieldEditMoreComponent more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.newNoteButtonMain;
      ConstraintLayout newNoteButtonMain = ViewBindings.findChildViewById(rootView, id);
      if (newNoteButtonMain == null) {
        break missingId;
      }

      id = R.id.noteEditView;
      EditNoteView noteEditView = ViewBindings.findChildViewById(rootView, id);
      if (noteEditView == null) {
        break missingId;
      }

      id = R.id.outsideView;
      DistancePointerView outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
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

      id = R.id.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // rootView is cast again here, which gives the same reference already held in
      // coordinatorLayout.
      return new MapStateMeasureSelectedBinding((CoordinatorLayout) rootView, addPicture,
          bluetoothIndicator, bottomInset, bottomInset2, bottomInset3, closeSelection, compass,
          contentView, coordinatorLayout, dragHandleView, draggableView, fieldInfoCard, fieldName,
          fieldPropertiesTab, mapUiCenterMeasures, mapUiLocation, more, nameLayout, newNoteButtonMain,
          noteEditView, outsideView, plusIcon, polydraw, scaleView, shareButton, topInset);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null makes a layout that lacks one of these views surface
    // at binding time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
