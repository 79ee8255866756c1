/*
 * Wraps the decimal-value dialog layout, whose root is a ConstraintLayout, in a holder with typed
 * fields for its barrier, close button, illustration, texts, next button and a width row with two
 * image views and a text input. Both inflate overloads end in bind, which looks up ten children by
 * id in a fixed order. The private constructor runs only when all ten are found, so every public
 * field is non-null on a built instance. contentLayout is the root itself, so it and getRoot
 * return the same object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import lt.bratero.fieldsareameasure.R;

public final class DialogSelectDecimalValueBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that draws nothing, but it has an id and must be present or bind
   * throws.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Aliases rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView widthDecrease;

  @NonNull
  public final AppCompatImageView widthIncrease;

  @NonNull
  public final LinearLayoutCompat widthLayout;

  /**
   * Typed as TextInputEditText; a plain EditText under this id would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText widthTextInput;

  private DialogSelectDecimalValueBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull AppCompatImageView closeBtn,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView illustration,
      @NonNull AppCompatTextView message, @NonNull MaterialButton next,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView widthDecrease,
      @NonNull AppCompatImageView widthIncrease, @NonNull LinearLayoutCompat widthLayout,
      @NonNull TextInputEditText widthTextInput) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.illustration = illustration;
    this.message = message;
    this.next = next;
    this.title = title;
    this.widthDecrease = widthDecrease;
    this.widthIncrease = widthIncrease;
    this.widthLayout = widthLayout;
    this.widthTextInput = widthTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDecimalValueBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDecimalValueBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent instead of the
    // layout root that bind searches.
    View root = inflater.inflate(R.layout.dialog_select_decimal_value_base, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws a NullPointerException here, after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDecimalValueBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Stops at the first absent id in this order; if title and widthTextInput are both missing,
    // title is the one reported.
    missingId: {
      id = R.id.barrier1;
      // A view under this id of another class makes the typed assignment throw ClassCastException,
      // bypassing the missing-view report.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast runs after barrier1 and closeBtn are found but before the remaining eight
      // lookups, so a non-ConstraintLayout root fails here with ClassCastException ahead of any
      // later missing id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widthDecrease;
      AppCompatImageView widthDecrease = ViewBindings.findChildViewById(rootView, id);
      if (widthDecrease == null) {
        break missingId;
      }

      id = R.id.widthIncrease;
      AppCompatImageView widthIncrease = ViewBindings.findChildViewById(rootView, id);
      if (widthIncrease == null) {
        break missingId;
      }

      id = R.id.widthLayout;
      LinearLayoutCompat widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      id = R.id.widthTextInput;
      TextInputEditText widthTextInput = ViewBindings.findChildViewById(rootView, id);
      if (widthTextInput == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast again for the private root
      // field and is the same object as contentLayout.
      return new DialogSelectDecimalValueBaseBinding((ConstraintLayout) rootView, barrier1,
          closeBtn, contentLayout, illustration, message, next, title, widthDecrease, widthIncrease,
          widthLayout, widthTextInput);
    }
    // id still holds the failed lookup's value, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
