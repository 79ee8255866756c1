/*
 * Mirrors DialogRoundedBaseBinding field for field but inflates the dialog_rounded_fill_base
 * layout. Both inflate overloads end in bind, which finds contentLayout, dialogBackground and
 * dialogCard by id and uses the ConstraintLayout root as dialogContainer. An instance is built
 * only when all three children exist, so every field is non-null, and getRoot and dialogContainer
 * are the same object.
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

public final class DialogRoundedFillBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dialogBackground;

  @NonNull
  public final CardView dialogCard;

  /**
   * Aliases rootView rather than naming a separate child.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  private DialogRoundedFillBaseBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogRoundedFillBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root has no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundedFillBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root and not the parent, keeping
    // bind's search rooted at the layout.
    View root = inflater.inflate(R.layout.dialog_rounded_fill_base, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundedFillBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The first failed lookup decides the reported id; with dialogCard alone missing, the two
    // earlier checks pass and dialogCard is named.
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

      // Runs after every lookup has passed; a root of another class fails here with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      return new DialogRoundedFillBaseBinding((ConstraintLayout) rootView, contentLayout,
          dialogBackground, dialogCard, dialogContainer);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
