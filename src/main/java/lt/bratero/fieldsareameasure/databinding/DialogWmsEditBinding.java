/*
 * Binds the views of the dialog_wms_edit layout to typed fields: two edit texts, several text
 * views, a progress bar, a barrier and a bottom bar with cancel and done buttons. Both inflate
 * overloads expand R.layout.dialog_wms_edit and pass the root to bind. bind checks twelve children
 * by id in a fixed order and takes the root itself as contentLayout. A complete set leads to the
 * private constructor, while the first absent id ends the method with a NullPointerException
 * naming it.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class DialogWmsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  /**
   * The root view itself, not a child found by id.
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
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatEditText linkEditText;

  /**
   * Barrier is a ConstraintLayout helper, but it is still a view in the hierarchy, so it is looked
   * up and required like the others.
   */
  @NonNull
  public final Barrier linkInputBarrier;

  @NonNull
  public final MaterialTextView linkText;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, once all twelve lookups return non-null.
   */
  private DialogWmsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatEditText linkEditText, @NonNull Barrier linkInputBarrier,
      @NonNull MaterialTextView linkText, @NonNull AppCompatEditText nameEditText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.contentLayout = contentLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.errorMessage = errorMessage;
    this.linkEditText = linkEditText;
    this.linkInputBarrier = linkInputBarrier;
    this.linkText = linkText;
    this.nameEditText = nameEditText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWmsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWmsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent only supplies layout params, and
    // addView below does the attaching, so the returned root is the layout root.
    View root = inflater.inflate(R.layout.dialog_wms_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWmsEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonsBottomBar;
      // Lookups run in this order. For example, with the bottom bar present and cancel missing, id
      // holds R.id.cancel when the block is left, and that name appears in the message.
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

      // The root is used as contentLayout without a lookup, so id still holds R.id.cancelTxtView
      // here. This cast runs before the later lookups, so a non-ConstraintLayout root throws
      // ClassCastException ahead of any later missing-view error.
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

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.linkEditText;
      AppCompatEditText linkEditText = ViewBindings.findChildViewById(rootView, id);
      if (linkEditText == null) {
        break missingId;
      }

      id = R.id.linkInputBarrier;
      // Looked up by id like any other view, so a layout without this barrier makes bind fail.
      Barrier linkInputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (linkInputBarrier == null) {
        break missingId;
      }

      id = R.id.linkText;
      MaterialTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casts the same root a second time for rootView.
      return new DialogWmsEditBinding((ConstraintLayout) rootView, buttonsBottomBar, cancel,
          cancelTxtView, contentLayout, dialogTitleTextView, doneButton, doneButtonTxtView,
          errorMessage, linkEditText, linkInputBarrier, linkText, nameEditText, progressBar);
    }
    // Resolves the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
