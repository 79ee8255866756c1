/*
 * Binds the popup_sort layout, whose CardView root holds one required child, table. inflate
 * creates the tree and bind looks table up, throwing a NullPointerException that names the id when
 * it is absent.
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

public final class PopupSortBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CommunismLinearLayout table;

  private PopupSortBinding(@NonNull CardView rootView, @NonNull CommunismLinearLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; it is added to parent by
    // hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table;
      CommunismLinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the view passed in is not this layout's
      // root type.
      return new PopupSortBinding((CardView) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
