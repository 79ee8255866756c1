/*
 * Wraps the item_popup_separator layout, whose only bound view is its ConstraintLayout root,
 * exposed through getRoot and again as container.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lt.bratero.fieldsareameasure.R;

public final class ItemPopupSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Both arguments receive the same object from bind, so rootView and container never differ.
   */
  private ItemPopupSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupSeparatorBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could fail. This explicit check is what stops a null
    // rootView from producing a binding with null fields, and its message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only requirement on the view: any ConstraintLayout is accepted, whatever its
    // children.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ItemPopupSeparatorBinding((ConstraintLayout) rootView, container);
  }
}
