/*
 * Binds the message dialog layout: a title text, a message text, and a done control with its text,
 * next to a bottom bar. Callers get a binding from inflate or bind. bind checks five child ids in
 * order and throws a NullPointerException naming the first one that is missing. contentLayout is
 * not found by id; it is the inflated root cast to ConstraintLayout, so it is the same object
 * getRoot returns.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  /**
   * Holds the same ConstraintLayout as the private rootView, so a change made through one shows
   * through the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogMessageTextView;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  /**
   * The done control is typed as a LinearLayout rather than a button, and its text is the separate
   * doneButtonTxtView field; the binding attaches no listener to it.
   */
  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView dialogMessageTextView,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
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
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root. Attaching happens below only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonsBottomBar;
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type throws ClassCastException after
      // buttonsBottomBar is found but before the text views are searched.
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

      // Reached only when all five looked-up views are non-null. The root is cast again for the
      // first argument and is the same object as contentLayout.
      return new DialogMessageBinding((ConstraintLayout) rootView, buttonsBottomBar, contentLayout,
          dialogMessageTextView, dialogTitleTextView, doneButton, doneButtonTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never searched, so one call reports only the first gap,
    // under its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
