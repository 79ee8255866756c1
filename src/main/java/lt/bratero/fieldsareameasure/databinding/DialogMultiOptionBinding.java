/*
 * Binds the multi-option dialog layout, whose root is a ScrollView. It exposes the title and
 * message texts, a cancel control with its text, and listItemHolder, a LinearLayoutCompat that the
 * binding itself adds nothing to. bind finds the five child views in order and throws a
 * NullPointerException naming the first missing id. The root is cast to ScrollView only after all
 * five are found.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogMultiOptionBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scrolling container itself rather than the content
   * it holds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final AppCompatTextView dialogMessageTextView;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  /**
   * Only a reference to the container; the binding creates no option rows and puts nothing into
   * it.
   */
  @NonNull
  public final LinearLayoutCompat listItemHolder;

  private DialogMultiOptionBinding(@NonNull ScrollView rootView, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull AppCompatTextView dialogMessageTextView,
      @NonNull AppCompatTextView dialogTitleTextView,
      @NonNull LinearLayoutCompat listItemHolder) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.listItemHolder = listItemHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ScrollView root itself. If attachToParent is true
    // with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_multi_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiOptionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if cancel and listItemHolder are both absent, only cancel is
    // reported.
    missingId: {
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

      id = R.id.listItemHolder;
      LinearLayoutCompat listItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (listItemHolder == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ScrollView throws ClassCastException
      // even though all five lookups succeeded.
      return new DialogMultiOptionBinding((ScrollView) rootView, cancel, cancelTxtView,
          dialogMessageTextView, dialogTitleTextView, listItemHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that failed, not the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
