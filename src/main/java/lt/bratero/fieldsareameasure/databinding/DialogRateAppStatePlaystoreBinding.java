/*
 * Gives typed access to the views of the dialog_rate_app_state_playstore layout. These are title
 * and message text, an inner rateContent container, and a bottom bar with cancel and done buttons
 * and their labels. inflate builds the tree and passes it to bind. bind resolves eight children by
 * ID plus the root, which must be a ConstraintLayout, and throws naming the first ID not found.
 * The same root object is returned by getRoot and stored as contentLayout.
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

public final class DialogRateAppStatePlaystoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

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

  /**
   * Found by ID beneath the root, so it is a different ConstraintLayout from contentLayout.
   */
  @NonNull
  public final ConstraintLayout rateContent;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private DialogRateAppStatePlaystoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView dialogMessageTextView,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull ConstraintLayout rateContent) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.contentLayout = contentLayout;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.rateContent = rateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppStatePlaystoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not applied until the caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppStatePlaystoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here. Attaching happens through addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_app_state_playstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppStatePlaystoreBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the missing view.
    int id;
    // Leaving this block by break is the only way to reach the error code below it.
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

      // Uses the root directly; a root of another type throws ClassCastException, but only after
      // the three lookups above have passed.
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

      id = R.id.rateContent;
      ConstraintLayout rateContent = ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      return new DialogRateAppStatePlaystoreBinding((ConstraintLayout) rootView, buttonsBottomBar,
          cancel, cancelTxtView, contentLayout, dialogMessageTextView, dialogTitleTextView,
          doneButton, doneButtonTxtView, rateContent);
    }
    // Example: if dialogMessageTextView is absent, id was set to R.id.dialogMessageTextView just
    // before the failed lookup. Its resource name, of the form package:id/dialogMessageTextView,
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with NullPointerException, so no partly filled instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
