/*
 * Binds the item_popup layout: a ConstraintLayout root holding a DisableableTextView name, a
 * sortItem container and two selection text views. The root doubles as sortName, so that field
 * needs no lookup. bind resolves nameText, sortItem, sortNameSelection and sortNameSelectionHidden
 * in that order and throws on the first one not found. Callers therefore get either a fully
 * populated binding or an exception.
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
import lt.bratero.fieldsareameasure.utils.view.DisableableTextView;

public final class ItemPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableableTextView nameText;

  @NonNull
  public final ConstraintLayout sortItem;

  @NonNull
  public final ConstraintLayout sortName;

  @NonNull
  public final AppCompatTextView sortNameSelection;

  @NonNull
  public final AppCompatTextView sortNameSelectionHidden;

  private ItemPopupBinding(@NonNull ConstraintLayout rootView, @NonNull DisableableTextView nameText,
      @NonNull ConstraintLayout sortItem, @NonNull ConstraintLayout sortName,
      @NonNull AppCompatTextView sortNameSelection,
      @NonNull AppCompatTextView sortNameSelectionHidden) {
    this.rootView = rootView;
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
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here because bind casts the returned view to ConstraintLayout.
    // With true, the inflater would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // Taken from the root without a check: rootView is already required to be non-null, and the
      // id lookup helper does not match the root itself.
      ConstraintLayout sortName = (ConstraintLayout) rootView;

      id = R.id.sortNameSelection;
      AppCompatTextView sortNameSelection = ViewBindings.findChildViewById(rootView, id);
      if (sortNameSelection == null) {
        break missingId;
      }

      id = R.id.sortNameSelectionHidden;
      // sortNameSelectionHidden is required just like the visible selection text. A layout lacking
      // it fails bind even if all other views exist.
      AppCompatTextView sortNameSelectionHidden = ViewBindings.findChildViewById(rootView, id);
      if (sortNameSelectionHidden == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as sortName, so both fields refer to
      // one view.
      return new ItemPopupBinding((ConstraintLayout) rootView, nameText, sortItem, sortName,
          sortNameSelection, sortNameSelectionHidden);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
