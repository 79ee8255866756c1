/*
 * Gives typed access to the single table view inside the popup_multiselect layout, whose root is a
 * CardView. The inflate methods create the popup and pass it to bind. bind looks up the table by
 * ID and returns an instance when it is found, otherwise it throws a NullPointerException naming
 * the missing ID.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.CommunismLinearLayout;

public final class PopupMultiselectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CommunismLinearLayout table;

  /**
   * Private, so only bind creates instances, and only once the table has been found.
   */
  private PopupMultiselectBinding(@NonNull CardView rootView,
      @NonNull CommunismLinearLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiselectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table;
      CommunismLinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new PopupMultiselectBinding((CardView) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
