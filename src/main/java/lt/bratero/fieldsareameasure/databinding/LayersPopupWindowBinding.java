/*
 * Wraps a layers_popup_window tree. Both inflate overloads build it detached and pass it to bind,
 * which finds the table column and casts the root to CardView. The same lookup and cast apply
 * however the tree was built.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import lt.bratero.fieldsareameasure.R;

/** Binding for layers_popup_window: the card and the column that holds the layer rows. */
public final class LayersPopupWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout table;

  private LayersPopupWindowBinding(@NonNull CardView rootView, @NonNull LinearLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayersPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayersPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layers_popup_window, parent, false);
    // Attaching needs a non-null parent. The inflate call above only borrows parent for layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayersPopupWindowBinding bind(@NonNull View rootView) {
    // This lookup is findViewById on the root, which would also match the root itself if the root
    // carried the table id.
    LinearLayout table = rootView.findViewById(R.id.table);
    if (table == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.table)));
    }
    return new LayersPopupWindowBinding((CardView) rootView, table);
  }
}
