/*
 * Binds a dialog_empty_base layout, whose root must be a ConstraintLayout, to three public fields
 * and exposes the root through getRoot. Two of the fields are children looked up by ID. The third,
 * dialogContainer, is the root itself.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogEmptyBaseBinding implements ViewBinding {
  /**
   * The private root returned by getRoot; it is the same object bind also stores in
   * dialogContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dialogBackground;

  @NonNull
  public final ConstraintLayout dialogContainer;

  private DialogEmptyBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dialogBackground,
      @NonNull ConstraintLayout dialogContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogBackground = dialogBackground;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the root, not parent, is what bind receives; attachToParent
    // true then needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.dialog_empty_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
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

      // No lookup for this field: it is rootView cast, so dialogContainer and getRoot() return the
      // same instance, and id is left unchanged because this step can only fail by
      // ClassCastException.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      return new DialogEmptyBaseBinding((ConstraintLayout) rootView, contentLayout, dialogBackground,
          dialogContainer);
    }
    // Reached only when contentLayout or dialogBackground is absent; id then holds whichever of
    // those two IDs was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
