/*
 * Wraps the dialog_yes_no_validation layout as a set of typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id and passes them
 * all to the private constructor. The result exposes a title, a message, a check box and two
 * clickable rows with their labels, plus the root itself. Either path yields a fully populated
 * object or an exception naming the first id that could not be found, so callers never get a
 * half-bound instance.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

/**
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * the references stay tied to the tree they were bound from.
 */
public final class DialogYesNoValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Not a separate child: bind assigns the root view itself here, so contentLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogMessageTextView;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  private DialogYesNoValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView dialogMessageTextView,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. Giving parent still lets the
    // inflater build layout parameters for that parent type. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_yes_no_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoValidationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. For example, if checkBox is absent, the block exits right after that lookup and the
    // message names checkBox rather than any later id.
    missingId: {
      id = R.id.buttonsBottomBar;
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Cast rather than looked up, so it needs no null check and leaves id unchanged. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dialogMessageTextView;
      AppCompatTextView dialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonTxtView;
      AppCompatTextView doneButtonTxtView = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTxtView == null) {
        break missingId;
      }

      return new DialogYesNoValidationBinding((ConstraintLayout) rootView, buttonsBottomBar,
          cancel, cancelTxtView, checkBox, contentLayout, dialogMessageTextView,
          dialogTitleTextView, doneButton, doneButtonTxtView);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
