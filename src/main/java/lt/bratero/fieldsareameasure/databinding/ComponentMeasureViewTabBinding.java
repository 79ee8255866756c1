/*
 * Binds a layout whose root is a LinearLayoutCompat to twenty-five typed public fields: buttons,
 * custom property and measurement views, a RecyclerView and several containers. inflate builds the
 * tree from the layout resource and hands it to bind. bind looks up twenty-four children by id in
 * a fixed order, takes fieldProperties from the root itself, and only then calls the private
 * constructor. A returned binding therefore has every field set, and a layout missing any
 * looked-up id fails during bind with the name of the first absent view.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.adapters.MapMeasureCardPhotosView;
import lt.bratero.fieldsareameasure.map.states.notes.MeasureInfoPartItemView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.bottomsheet.BottomSheetGroupPropertyView;
import lt.bratero.fieldsareameasure.views.components.bottomsheet.BottomSheetLocationPropertyView;
import lt.bratero.fieldsareameasure.views.components.bottomsheet.BottomSheetPropertyView;

/**
 * @see lt.bratero.fieldsareameasure.R.layout#component_measure_view_tab
 */
public final class ComponentMeasureViewTabBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot; fieldProperties refers to this same
   * object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HorizontalScrollView actionsHorizontalScroll;

  /**
   * addNote, addPhoto, delete, editInfo and shareInfo are all MaterialButton instances; bind
   * attaches no click handling to any of them.
   */
  @NonNull
  public final MaterialButton addNote;

  @NonNull
  public final MaterialButton addPhoto;

  /**
   * area and perimeter share the MeasureInfoPartItemView type and differ only in the id bind finds
   * them by.
   */
  @NonNull
  public final MeasureInfoPartItemView area;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View areaPerimeterSeparator;

  @NonNull
  public final CustomHeightView cardBottomInset;

  /**
   * dateProperty, groupProperty and locationProperty are three distinct property view types, each
   * checked under its own id.
   */
  @NonNull
  public final BottomSheetPropertyView dateProperty;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final MaterialButton editInfo;

  @NonNull
  public final ConstraintLayout emptyNotesState;

  @NonNull
  public final AppCompatTextView emptyStateExplanation;

  @NonNull
  public final AppCompatImageView emptyStateIllustration;

  /**
   * Not a separate child: bind assigns it the root view cast to LinearLayoutCompat, so changes
   * made through it act on getRoot() as well.
   */
  @NonNull
  public final LinearLayoutCompat fieldProperties;

  @NonNull
  public final BottomSheetGroupPropertyView groupProperty;

  @NonNull
  public final LinearLayoutCompat horizontalViewPadding;

  @NonNull
  public final BottomSheetLocationPropertyView locationProperty;

  @NonNull
  public final ConstraintLayout newNoteButton;

  /**
   * bind sets no adapter or layout manager on it; it is stored exactly as inflated.
   */
  @NonNull
  public final RecyclerView notesRecycler;

  @NonNull
  public final MeasureInfoPartItemView perimeter;

  @NonNull
  public final CustomHeightView pictureBottomMargin;

  @NonNull
  public final MapMeasureCardPhotosView picturesList;

  @NonNull
  public final AppCompatImageView plusIcon;

  @NonNull
  public final MaterialButton shareInfo;

  /**
   * Last in the lookup order, so it is reported missing only when all twenty-three other lookups
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout tabControl;

  /**
   * Private; bind is its only caller, and it passes the same root view both as rootView and as
   * fieldProperties.
   */
  private ComponentMeasureViewTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HorizontalScrollView actionsHorizontalScroll, @NonNull MaterialButton addNote,
      @NonNull MaterialButton addPhoto, @NonNull MeasureInfoPartItemView area,
      @NonNull View areaPerimeterSeparator, @NonNull CustomHeightView cardBottomInset,
      @NonNull BottomSheetPropertyView dateProperty, @NonNull MaterialButton delete,
      @NonNull MaterialTextView descriptionTextView, @NonNull MaterialButton editInfo,
      @NonNull ConstraintLayout emptyNotesState, @NonNull AppCompatTextView emptyStateExplanation,
      @NonNull AppCompatImageView emptyStateIllustration,
      @NonNull LinearLayoutCompat fieldProperties,
      @NonNull BottomSheetGroupPropertyView groupProperty,
      @NonNull LinearLayoutCompat horizontalViewPadding,
      @NonNull BottomSheetLocationPropertyView locationProperty,
      @NonNull ConstraintLayout newNoteButton, @NonNull RecyclerView notesRecycler,
      @NonNull MeasureInfoPartItemView perimeter, @NonNull CustomHeightView pictureBottomMargin,
      @NonNull MapMeasureCardPhotosView picturesList, @NonNull AppCompatImageView plusIcon,
      @NonNull MaterialButton shareInfo, @NonNull ConstraintLayout tabControl) {
    this.rootView = rootView;
    this.actionsHorizontalScroll = actionsHorizontalScroll;
    this.addNote = addNote;
    this.addPhoto = addPhoto;
    this.area = area;
    this.areaPerimeterSeparator = areaPerimeterSeparator;
    this.cardBottomInset = cardBottomInset;
    this.dateProperty = dateProperty;
    this.delete = delete;
    this.descriptionTextView = descriptionTextView;
    this.editInfo = editInfo;
    this.emptyNotesState = emptyNotesState;
    this.emptyStateExplanation = emptyStateExplanation;
    this.emptyStateIllustration = emptyStateIllustration;
    this.fieldProperties = fieldProperties;
    this.groupProperty = groupProperty;
    this.horizontalViewPadding = horizontalViewPadding;
    this.locationProperty = locationProperty;
    this.newNoteButton = newNoteButton;
    this.notesRecycler = notesRecycler;
    this.perimeter = perimeter;
    this.pictureBottomMargin = pictureBottomMargin;
    this.picturesList = picturesList;
    this.plusIcon = plusIcon;
    this.shareInfo = shareInfo;
    this.tabControl = tabControl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMeasureViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout's root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMeasureViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root instead of parent. A
    // given parent still supplies layout parameters, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.component_measure_view_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMeasureViewTabBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // id is assigned before each lookup and left untouched on success, so after a break it names
    // exactly the view that was missing. The lookups stop at the first gap, so later absent views
    // go unreported.
    missingId: {
      id = R.id.actionsHorizontalScroll;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // the null checks below depend on.
      HorizontalScrollView actionsHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (actionsHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.addNote;
      MaterialButton addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.addPhoto;
      MaterialButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.area;
      MeasureInfoPartItemView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaPerimeterSeparator;
      View areaPerimeterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (areaPerimeterSeparator == null) {
        break missingId;
      }

      id = R.id.cardBottomInset;
      CustomHeightView cardBottomInset = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomInset == null) {
        break missingId;
      }

      id = R.id.dateProperty;
      BottomSheetPropertyView dateProperty = ViewBindings.findChildViewById(rootView, id);
      if (dateProperty == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.editInfo;
      MaterialButton editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.emptyNotesState;
      ConstraintLayout emptyNotesState = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotesState == null) {
        break missingId;
      }

      id = R.id.emptyStateExplanation;
      AppCompatTextView emptyStateExplanation = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateExplanation == null) {
        break missingId;
      }

      id = R.id.emptyStateIllustration;
      AppCompatImageView emptyStateIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIllustration == null) {
        break missingId;
      }

      // fieldProperties comes from the root, not a child lookup, so it sets no id and cannot take
      // the missing-view path; findChildViewById searches below the root and would not match it.
      // If the root is not a LinearLayoutCompat, the cast throws ClassCastException partway
      // through the lookups.
      LinearLayoutCompat fieldProperties = (LinearLayoutCompat) rootView;

      id = R.id.groupProperty;
      BottomSheetGroupPropertyView groupProperty = ViewBindings.findChildViewById(rootView, id);
      if (groupProperty == null) {
        break missingId;
      }

      id = R.id.horizontalViewPadding;
      LinearLayoutCompat horizontalViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (horizontalViewPadding == null) {
        break missingId;
      }

      id = R.id.locationProperty;
      BottomSheetLocationPropertyView locationProperty = ViewBindings.findChildViewById(rootView, id);
      if (locationProperty == null) {
        break missingId;
      }

      id = R.id.newNoteButton;
      ConstraintLayout newNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (newNoteButton == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds but notesRecycler is absent, id now holds
      // R.id.notesRecycler, the break skips the remaining six lookups, and the exception names
      // notesRecycler.
      id = R.id.notesRecycler;
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      id = R.id.perimeter;
      MeasureInfoPartItemView perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      id = R.id.pictureBottomMargin;
      CustomHeightView pictureBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (pictureBottomMargin == null) {
        break missingId;
      }

      id = R.id.picturesList;
      MapMeasureCardPhotosView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.shareInfo;
      MaterialButton shareInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareInfo == null) {
        break missingId;
      }

      id = R.id.tabControl;
      ConstraintLayout tabControl = ViewBindings.findChildViewById(rootView, id);
      if (tabControl == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so this and fieldProperties are the same
      // LinearLayoutCompat instance.
      return new ComponentMeasureViewTabBinding((LinearLayoutCompat) rootView,
          actionsHorizontalScroll, addNote, addPhoto, area, areaPerimeterSeparator, cardBottomInset,
          dateProperty, delete, descriptionTextView, editInfo, emptyNotesState, emptyStateExplanation,
          emptyStateIllustration, fieldProperties, groupProperty, horizontalViewPadding,
          locationProperty, newNoteButton, notesRecycler, perimeter, pictureBottomMargin,
          picturesList, plusIcon, shareInfo, tabControl);
    }
    // Turns the id left by the failed lookup into its resource name, which the exception message
    // appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
