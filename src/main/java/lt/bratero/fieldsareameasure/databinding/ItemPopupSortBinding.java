/*
 * Binds the item_popup_sort layout: a ConstraintLayout root, also exposed as sortName, holding the
 * maxMin and minMax text views, the sortItem and sortItemExtended containers, and three sortName
 * text views. inflate hands the root to bind, which resolves the seven child views one by one. The
 * first absent child ends the lookup with a NullPointerException naming its id, so a returned
 * binding always has all eight fields set.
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

import lt.bratero.fieldsareameasure.R;

public final class ItemPopupSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView maxMin;

  @NonNull
  public final AppCompatTextView minMax;

  @NonNull
  public final ConstraintLayout sortItem;

  @NonNull
  public final ConstraintLayout sortItemExtended;

  /**
   * Points to the root itself, not to a view found by id, so it and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout sortName;

  @NonNull
  public final AppCompatTextView sortNameSelection;

  @NonNull
  public final AppCompatTextView sortNameSelectionHidden;

  @NonNull
  public final AppCompatTextView sortNameText;

  /**
   * Private: instances come only from bind, which checks that every child argument is non-null
   * before calling this.
   */
  private ItemPopupSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView maxMin, @NonNull AppCompatTextView minMax,
      @NonNull ConstraintLayout sortItem, @NonNull ConstraintLayout sortItemExtended,
      @NonNull ConstraintLayout sortName, @NonNull AppCompatTextView sortNameSelection,
      @NonNull AppCompatTextView sortNameSelectionHidden,
      @NonNull AppCompatTextView sortNameText) {
    this.rootView = rootView;
    this.maxMin = maxMin;
    this.minMax = minMax;
    this.sortItem = sortItem;
    this.sortItemExtended = sortItemExtended;
    this.sortName = sortName;
    this.sortNameSelection = sortNameSelection;
    this.sortNameSelectionHidden = sortNameSelectionHidden;
    this.sortNameText = sortNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent.
    // Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_popup_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order maxMin, minMax, sortItem, sortItemExtended,
    // sortNameSelection, sortNameSelectionHidden, sortNameText. For example, if only
    // sortItemExtended is absent, the first three succeed, id is left at R.id.sortItemExtended,
    // and the remaining three are never searched.
    missingId: {
      id = R.id.maxMin;
      AppCompatTextView maxMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMin == null) {
        break missingId;
      }

      id = R.id.minMax;
      AppCompatTextView minMax = ViewBindings.findChildViewById(rootView, id);
      if (minMax == null) {
        break missingId;
      }

      id = R.id.sortItem;
      ConstraintLayout sortItem = ViewBindings.findChildViewById(rootView, id);
      if (sortItem == null) {
        break missingId;
      }

      id = R.id.sortItemExtended;
      ConstraintLayout sortItemExtended = ViewBindings.findChildViewById(rootView, id);
      if (sortItemExtended == null) {
        break missingId;
      }

      // This step sits between lookups but does not assign id, so an error after it still reports
      // a child id, never the root's.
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

      id = R.id.sortNameText;
      AppCompatTextView sortNameText = ViewBindings.findChildViewById(rootView, id);
      if (sortNameText == null) {
        break missingId;
      }

      return new ItemPopupSortBinding((ConstraintLayout) rootView, maxMin, minMax, sortItem,
          sortItemExtended, sortName, sortNameSelection, sortNameSelectionHidden, sortNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
