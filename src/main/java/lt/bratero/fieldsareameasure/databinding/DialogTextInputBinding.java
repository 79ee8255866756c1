/*
 * Binds the views of the text-input dialog layout to typed fields. Both inflate overloads expand
 * R.layout.dialog_text_input and pass the root to bind. bind looks up nine children by id in a
 * fixed order and reuses the root itself as dialogBackground. Only when every lookup succeeds does
 * it call the private constructor; otherwise the first missing id is reported in a
 * NullPointerException. The root has to be a ConstraintLayout, since both rootView and
 * dialogBackground are cast from it.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.bratero.fieldsareameasure.R;

public final class DialogTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView backgroundReveal;

  @NonNull
  public final ConstraintLayout backgroundReveal2;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up by id: it is the root view itself, so it refers to the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogBackground;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout yes;

  /**
   * Only bind calls this, after all nine child lookups have returned non-null views.
   */
  private DialogTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView backgroundReveal, @NonNull ConstraintLayout backgroundReveal2,
      @NonNull LinearLayout cancel, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout dialogBackground, @NonNull TextView subTitle,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView title, @NonNull LinearLayout yes) {
    this.rootView = rootView;
    this.backgroundReveal = backgroundReveal;
    this.backgroundReveal2 = backgroundReveal2;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.dialogBackground = dialogBackground;
    this.subTitle = subTitle;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes the layout params, and the
    // explicit addView keeps the return value equal to the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundReveal;
      // A failed lookup leaves id at the value just tried, and that is the id the exception
      // reports.
      ScrollView backgroundReveal = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal == null) {
        break missingId;
      }

      id = R.id.backgroundReveal2;
      ConstraintLayout backgroundReveal2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is taken as the dialog background without an id lookup. This cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout fails with ClassCastException
      // even if a later child is also missing.
      ConstraintLayout dialogBackground = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      LinearLayout yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields end up pointing at one view.
      return new DialogTextInputBinding((ConstraintLayout) rootView, backgroundReveal,
          backgroundReveal2, cancel, contentLayout, dialogBackground, subTitle, textInputEditText,
          textInputLayout, title, yes);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
