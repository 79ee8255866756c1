/*
 * Wraps the dialog_choose_units_tst layout, whose root is a WrapFillLinearLayout, in a binding
 * that looks up no children. rootView and contentLayout both hold that root, so bind fails only on
 * a null view or a root of another type.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.view.wrapfill.WrapFillLinearLayout;

public final class DialogChooseUnitsTstBinding implements ViewBinding {
  @NonNull
  private final WrapFillLinearLayout rootView;

  @NonNull
  public final WrapFillLinearLayout contentLayout;

  private DialogChooseUnitsTstBinding(@NonNull WrapFillLinearLayout rootView,
      @NonNull WrapFillLinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public WrapFillLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseUnitsTstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUnitsTstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards only when asked. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_choose_units_tst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUnitsTstBinding bind(@NonNull View rootView) {
    // A null argument gives a NullPointerException with the message "rootView". The cast below
    // throws a ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WrapFillLinearLayout contentLayout = (WrapFillLinearLayout) rootView;

    return new DialogChooseUnitsTstBinding((WrapFillLinearLayout) rootView, contentLayout);
  }
}
