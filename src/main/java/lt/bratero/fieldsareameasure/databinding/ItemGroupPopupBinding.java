/*
 * Binds the item_group_popup layout: a floating icon button, a DisableableTextView nameText, a
 * sortItem ConstraintLayout and two AppCompatTextViews, sortNameSelection and
 * sortNameSelectionHidden. The sortName field is not looked up; bind uses the root
 * ConstraintLayout for it, so sortName and getRoot are the same view. Binding walks the children
 * in declaration order, builds the holder only if every lookup succeeds and otherwise throws
 * naming the first absent id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.view.DisableableTextView;

public final class ItemGroupPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton icon;

  @NonNull
  public final DisableableTextView nameText;

  @NonNull
  public final ConstraintLayout sortItem;

  /**
   * Refers to the root view itself, not to a nested layout.
   */
  @NonNull
  public final ConstraintLayout sortName;

  @NonNull
  public final AppCompatTextView sortNameSelection;

  @NonNull
  public final AppCompatTextView sortNameSelectionHidden;

  private ItemGroupPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton icon, @NonNull DisableableTextView nameText,
      @NonNull ConstraintLayout sortItem, @NonNull ConstraintLayout sortName,
      @NonNull AppCompatTextView sortNameSelection,
      @NonNull AppCompatTextView sortNameSelectionHidden) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.sortItem = sortItem;
    this.sortName = sortName;
    this.sortNameSelection = sortNameSelection;
    this.sortNameSelectionHidden = sortNameSelectionHidden;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to pick layout params; attachToParent true adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      FloatingActionButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameText;
      DisableableTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sortItem;
      ConstraintLayout sortItem = ViewBindings.findChildViewById(rootView, id);
      if (sortItem == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step cannot break out of the block;
      // it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout sortName = (ConstraintLayout) rootView;

      id = R.id.sortNameSelection;
      AppCompatTextView sortNameSelection = ViewBindings.findChildViewById(rootView, id);
      if (sortNameSelection == null) {
        break missingId;
      }

      id = R.id.sortNameSelectionHidden;
      AppCompatTextView sortNameSelectionHidden = ViewBindings.findChildViewById(rootView, id);
      if (sortNameSelectionHidden == null) {
        break missingId;
      }

      // rootView is passed both as the root and as sortName.
      return new ItemGroupPopupBinding((ConstraintLayout) rootView, icon, nameText, sortItem,
          sortName, sortNameSelection, sortNameSelectionHidden);
    }
    // For example, if icon, nameText and sortItem exist but sortNameSelection does not, id is
    // R.id.sortNameSelection and its name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
