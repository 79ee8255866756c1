/*
 * Turns the content_login_synchronization layout into one object that holds its ConstraintLayout
 * root and typed references to eleven of its views. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass a view that is already inflated
 * straight to bind. bind resolves every view by id before the private constructor runs, so a
 * returned instance never holds a null field. A layout that lacks any of those ids makes bind
 * throw instead of returning. Instances keep no other state and only expose the views.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class ContentLoginSynchronizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatTextView currentTaskExecution;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final AppCompatImageView aldetoLogo;

  @NonNull
  public final AppCompatTextView pleaseWaitLabel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private, so bind is its only caller; bind passes views already checked against null, in the
   * same order as the fields.
   */
  private ContentLoginSynchronizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatTextView currentTaskExecution, @NonNull AppCompatTextView errorMessage,
      @NonNull ConstraintLayout errorView, @NonNull AppCompatImageView aldetoLogo,
      @NonNull AppCompatTextView pleaseWaitLabel, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout progressView, @NonNull MaterialButton retryButton,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.cancelButton = cancelButton;
    this.currentTaskExecution = currentTaskExecution;
    this.errorMessage = errorMessage;
    this.errorView = errorView;
    this.aldetoLogo = aldetoLogo;
    this.pleaseWaitLabel = pleaseWaitLabel;
    this.progress = progress;
    this.progressView = progressView;
    this.retryButton = retryButton;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginSynchronizationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginSynchronizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. A non-null parent
    // only supplies the root's layout params, and attaching is left to addView below, so root
    // stays the inflated layout itself rather than the parent that the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.content_login_synchronization, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated view goes through the same id checks as a view handed in from outside,
    // so a layout missing a view fails here.
    return bind(root);
  }

  @NonNull
  public static ContentLoginSynchronizationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomInset;
      // Lookups run in field order, so when several views are absent the error names the first
      // one; with both cancelButton and topInset gone, the message names cancelButton.
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.currentTaskExecution;
      AppCompatTextView currentTaskExecution = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskExecution == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.aldetoLogo;
      AppCompatImageView aldetoLogo = ViewBindings.findChildViewById(rootView, id);
      if (aldetoLogo == null) {
        break missingId;
      }

      id = R.id.pleaseWaitLabel;
      AppCompatTextView pleaseWaitLabel = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressView;
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the layout root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ContentLoginSynchronizationBinding((ConstraintLayout) rootView, bottomInset,
          cancelButton, currentTaskExecution, errorMessage, errorView, aldetoLogo, pleaseWaitLabel,
          progress, progressView, retryButton, topInset);
    }
    // Reported as a full resource name, for example "lt.bratero.fieldsareameasure:id/retryButton",
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, for a layout that lacks a required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
