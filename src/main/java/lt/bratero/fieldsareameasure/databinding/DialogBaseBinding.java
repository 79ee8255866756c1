/*
 * Binds the dialog_base layout, a ConstraintLayout root containing a card, a background view and a
 * content ConstraintLayout, to typed fields. The inflate overloads create the tree and hand it to
 * bind, which finds three ids beneath the root and takes dialogContainer to be the root itself.
 * Any missing id stops bind with an exception, so a built instance has all five fields set.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dialogBackground;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Private; bind calls it only after every looked-up view has passed its null check.
   */
  private DialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dialogBackground,
      @NonNull CardView dialogCard, @NonNull ConstraintLayout dialogContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogBackground = dialogBackground;
    this.dialogCard = dialogCard;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching; a non-null parent still supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialogBackground;
      View dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialogCard;
      CardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      // Not searched for, so it cannot fail as missing; a root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      return new DialogBaseBinding((ConstraintLayout) rootView, contentLayout, dialogBackground,
          dialogCard, dialogContainer);
    }
    // Reports the failing id by resource name, for example
    // lt.bratero.fieldsareameasure:id/dialogCard.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name of the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
