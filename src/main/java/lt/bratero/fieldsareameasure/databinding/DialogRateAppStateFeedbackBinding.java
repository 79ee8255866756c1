/*
 * Gives typed access to the views of the dialog_rate_app_state_feedback layout. These are a title,
 * a comment hint, title and email text inputs each with its Material TextInputLayout, an inner
 * rateContent container, and the bottom bar with cancel and done buttons. inflate builds the tree
 * and passes it to bind. bind resolves twelve children by ID and takes contentLayout from the
 * root, stopping with an exception at the first missing ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.bratero.fieldsareameasure.R;

public final class DialogRateAppStateFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final AppCompatTextView commentHint;

  /**
   * The root view itself, not a child; rateContent is the inner ConstraintLayout that bind does
   * look up by ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * A ConstraintLayout found by ID below the root, unlike contentLayout; bind fails if it is
   * absent.
   */
  @NonNull
  public final ConstraintLayout rateContent;

  @NonNull
  public final TextInputEditText titleInputEditText;

  @NonNull
  public final TextInputLayout titleInputLayout;

  /**
   * Fourteen arguments: the root plus one per public field, in the same order bind passes them.
   */
  private DialogRateAppStateFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull AppCompatTextView commentHint,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView dialogTitleTextView,
      @NonNull LinearLayout doneButton, @NonNull AppCompatTextView doneButtonTxtView,
      @NonNull TextInputEditText emailInputEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ConstraintLayout rateContent, @NonNull TextInputEditText titleInputEditText,
      @NonNull TextInputLayout titleInputLayout) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.commentHint = commentHint;
    this.contentLayout = contentLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.rateContent = rateContent;
    this.titleInputEditText = titleInputEditText;
    this.titleInputLayout = titleInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppStateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppStateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
    // true the root is then added by hand, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.dialog_rate_app_state_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppStateFeedbackBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the missing view.
    int id;
    // Lookups run in field order; each assigns id first so the error path knows which one failed.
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

      id = R.id.commentHint;
      AppCompatTextView commentHint = ViewBindings.findChildViewById(rootView, id);
      if (commentHint == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so no check is needed here; the cast requires the
      // root to be a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      // The edit text is checked before its layout, so if both are missing the reported ID is
      // emailInputEditText.
      id = R.id.emailInputEditText;
      TextInputEditText emailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.rateContent;
      ConstraintLayout rateContent = ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.titleInputEditText;
      TextInputEditText titleInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputEditText == null) {
        break missingId;
      }

      id = R.id.titleInputLayout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      // Only reached when all twelve lookups found their view.
      return new DialogRateAppStateFeedbackBinding((ConstraintLayout) rootView, buttonsBottomBar,
          cancel, cancelTxtView, commentHint, contentLayout, dialogTitleTextView, doneButton,
          doneButtonTxtView, emailInputEditText, emailInputLayout, rateContent, titleInputEditText,
          titleInputLayout);
    }
    // For instance, with every view present except titleInputLayout, id is R.id.titleInputLayout
    // here. The exception message then ends with its resource name, in package:id/titleInputLayout
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never get an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
