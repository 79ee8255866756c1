/*
 * Wraps the rate-app dialog layout, whose root is a ConstraintLayout, in a holder with typed
 * fields for its rating bar, title, bottom bar and two button containers with their labels. Both
 * inflate overloads end in bind, which resolves each child by id. Only a complete set of views
 * reaches the private constructor, so once an instance exists every public field is non-null.
 * contentLayout is not a child lookup but the root itself, so it and getRoot return the same
 * object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogRateAppStateRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  /**
   * Same object as rootView, so layout changes made through this field apply to the whole dialog.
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
  public final LinearLayout later;

  @NonNull
  public final AppCompatTextView laterTxtView;

  @NonNull
  public final ConstraintLayout rateContent;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  private DialogRateAppStateRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull LinearLayout later,
      @NonNull AppCompatTextView laterTxtView, @NonNull ConstraintLayout rateContent,
      @NonNull AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.contentLayout = contentLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.later = later;
    this.laterTxtView = laterTxtView;
    this.rateContent = rateContent;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppStateRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppStateRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent rather than the
    // inflated root, and bind would then search the wrong view; passing parent still lets the root
    // get layout parameters suited to it.
    View root = inflater.inflate(R.layout.dialog_rate_app_state_rate, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppStateRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in constructor-argument order and stop at the first missing id; for example if
    // doneButton and ratingBar are both absent, only doneButton is named in the exception.
    missingId: {
      id = R.id.buttonsBottomBar;
      // A view found under this id but of another class makes the typed assignment throw
      // ClassCastException instead of reaching the missing-view report.
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      // This cast runs only after buttonsBottomBar is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException here before any later id is checked.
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

      id = R.id.later;
      LinearLayout later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.laterTxtView;
      AppCompatTextView laterTxtView = ViewBindings.findChildViewById(rootView, id);
      if (laterTxtView == null) {
        break missingId;
      }

      id = R.id.rateContent;
      ConstraintLayout rateContent = ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the second cast of rootView yields the same
      // object already held as contentLayout.
      return new DialogRateAppStateRateBinding((ConstraintLayout) rootView, buttonsBottomBar,
          contentLayout, dialogTitleTextView, doneButton, doneButtonTxtView, later, laterTxtView,
          rateContent, ratingBar);
    }
    // id still holds the value set just before the failed lookup, so getResourceName gives the
    // package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
