/*
 * Inflates the map filter bottom sheet layout, whose root is a CoordinatorLayout, and exposes its
 * views through public final fields. These include two range sliders with labels, a date range
 * picker, preference item buttons, clear controls, a draggable card, a spacer, and the cancel and
 * done controls. Both inflate overloads end in bind, which checks every required id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Here
 * dialogBackground is a separate ConstraintLayout found beneath the root, unlike the colors
 * settings binding where it is the root itself. An instance is built only after all lookups
 * succeed.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.view.DisableableImageView;
import lt.bratero.fieldsareameasure.utils.view.DisableableTextView;
import lt.bratero.fieldsareameasure.utils.view.TouchInterceptorLinearLayout;
import lt.bratero.fieldsareameasure.views.components.CustomizedRangeSlider;
import lt.bratero.fieldsareameasure.views.components.DateRangePickerView;
import lt.bratero.fieldsareameasure.views.components.settings.PreferenceItemViewActive;

public final class BottomSheetMapFilterBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot gives callers coordinator-specific access without a
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView backgroundReveal;

  @NonNull
  public final ConstraintLayout backgroundReveal2;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final DisableableImageView clearIcon;

  @NonNull
  public final DisableableTextView clearTextView;

  /**
   * Declared as TouchInterceptorLinearLayout rather than a plain LinearLayout, so callers get that
   * class's members directly from the binding.
   */
  @NonNull
  public final TouchInterceptorLinearLayout contentLayout;

  @NonNull
  public final DateRangePickerView dateSelection;

  @NonNull
  public final PreferenceItemViewActive descriptionSelectionButton;

  /**
   * A descendant found by id, not the root. Code that expects it to be the same view as getRoot
   * would be wrong for this layout.
   */
  @NonNull
  public final ConstraintLayout dialogBackground;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  @NonNull
  public final MaterialCardView draggableView;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final AppCompatTextView fieldSizeLabel;

  /**
   * Only the reference is held. No range or value is set in this class.
   */
  @NonNull
  public final CustomizedRangeSlider fieldSizeSlider;

  @NonNull
  public final PreferenceItemViewActive groupSelectionButton;

  @NonNull
  public final AppCompatTextView lenghtRangeLabel;

  @NonNull
  public final CustomizedRangeSlider lenghtRangeSlider;

  @NonNull
  public final PreferenceItemViewActive photoSelectionButton;

  @NonNull
  public final PreferenceItemViewActive typeSelectionButton;

  /**
   * Private, so instances come only from bind, once every view has been found. No field can be
   * null.
   */
  private BottomSheetMapFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView backgroundReveal, @NonNull ConstraintLayout backgroundReveal2,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull DisableableImageView clearIcon, @NonNull DisableableTextView clearTextView,
      @NonNull TouchInterceptorLinearLayout contentLayout,
      @NonNull DateRangePickerView dateSelection,
      @NonNull PreferenceItemViewActive descriptionSelectionButton,
      @NonNull ConstraintLayout dialogBackground, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull MaterialCardView draggableView,
      @NonNull View emptySpace, @NonNull AppCompatTextView fieldSizeLabel,
      @NonNull CustomizedRangeSlider fieldSizeSlider,
      @NonNull PreferenceItemViewActive groupSelectionButton,
      @NonNull AppCompatTextView lenghtRangeLabel,
      @NonNull CustomizedRangeSlider lenghtRangeSlider,
      @NonNull PreferenceItemViewActive photoSelectionButton,
      @NonNull PreferenceItemViewActive typeSelectionButton) {
    this.rootView = rootView;
    this.backgroundReveal = backgroundReveal;
    this.backgroundReveal2 = backgroundReveal2;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.clearIcon = clearIcon;
    this.clearTextView = clearTextView;
    this.contentLayout = contentLayout;
    this.dateSelection = dateSelection;
    this.descriptionSelectionButton = descriptionSelectionButton;
    this.dialogBackground = dialogBackground;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.draggableView = draggableView;
    this.emptySpace = emptySpace;
    this.fieldSizeLabel = fieldSizeLabel;
    this.fieldSizeSlider = fieldSizeSlider;
    this.groupSelectionButton = groupSelectionButton;
    this.lenghtRangeLabel = lenghtRangeLabel;
    this.lenghtRangeSlider = lenghtRangeSlider;
    this.photoSelectionButton = photoSelectionButton;
    this.typeSelectionButton = typeSelectionButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach. The root is left detached, without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater create suitable layout params for the CoordinatorLayout root,
    // while attaching is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_map_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed check breaks out of this labelled block with id set to the failed id. The throw
    // after the block is reachable only that way, because success returns inside it.
    missingId: {
      id = R.id.backgroundReveal;
      ScrollView backgroundReveal = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal == null) {
        break missingId;
      }

      id = R.id.backgroundReveal2;
      ConstraintLayout backgroundReveal2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal2 == null) {
        break missingId;
      }

      id = R.id.buttonsBottomBar;
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      DisableableImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.clearTextView;
      DisableableTextView clearTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The generic lookup returns whatever view carries this id, and the assignment to this typed
      // local inserts a cast. A view of another class therefore fails with ClassCastException
      // here, not with the missing-view error.
      TouchInterceptorLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateSelection;
      DateRangePickerView dateSelection = ViewBindings.findChildViewById(rootView, id);
      if (dateSelection == null) {
        break missingId;
      }

      id = R.id.descriptionSelectionButton;
      PreferenceItemViewActive descriptionSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSelectionButton == null) {
        break missingId;
      }

      // Unlike the colors settings binding, this is a real lookup. If no descendant has this id,
      // bind fails here even though the root exists.
      id = R.id.dialogBackground;
      ConstraintLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.doneButton;
      LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonTxtView;
      AppCompatTextView doneButtonTxtView = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTxtView == null) {
        break missingId;
      }

      id = R.id.draggableView;
      MaterialCardView draggableView = ViewBindings.findChildViewById(rootView, id);
      if (draggableView == null) {
        break missingId;
      }

      id = R.id.emptySpace;
      // Any view class carrying this id is accepted, because the local is typed as View.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.fieldSizeLabel;
      AppCompatTextView fieldSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldSizeLabel == null) {
        break missingId;
      }

      id = R.id.fieldSizeSlider;
      CustomizedRangeSlider fieldSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fieldSizeSlider == null) {
        break missingId;
      }

      id = R.id.groupSelectionButton;
      PreferenceItemViewActive groupSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectionButton == null) {
        break missingId;
      }

      id = R.id.lenghtRangeLabel;
      AppCompatTextView lenghtRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lenghtRangeLabel == null) {
        break missingId;
      }

      id = R.id.lenghtRangeSlider;
      CustomizedRangeSlider lenghtRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (lenghtRangeSlider == null) {
        break missingId;
      }

      id = R.id.photoSelectionButton;
      PreferenceItemViewActive photoSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectionButton == null) {
        break missingId;
      }

      id = R.id.typeSelectionButton;
      PreferenceItemViewActive typeSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectionButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout. A root of another type
      // passes every lookup above and then throws ClassCastException here.
      return new BottomSheetMapFilterBinding((CoordinatorLayout) rootView, backgroundReveal,
          backgroundReveal2, buttonsBottomBar, cancel, clearIcon, clearTextView, contentLayout,
          dateSelection, descriptionSelectionButton, dialogBackground, doneButton, doneButtonTxtView,
          draggableView, emptySpace, fieldSizeLabel, fieldSizeSlider, groupSelectionButton,
          lenghtRangeLabel, lenghtRangeSlider, photoSelectionButton, typeSelectionButton);
    }
    // Reached only by a break. For example, if photoSelectionButton were absent,
    // typeSelectionButton is never looked up, and the message carries the resource name of
    // R.id.photoSelectionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
