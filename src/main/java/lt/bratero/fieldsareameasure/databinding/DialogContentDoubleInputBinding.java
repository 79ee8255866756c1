/*
 * Binds the dialog_content_double_input layout, a ConstraintLayout root containing a title, a
 * TextInputLayout and a TextInputEditText, a spinner, cancel and done text views and a
 * purchaseFuel container. inflate inflates the layout and passes the root to bind. bind looks up
 * eight children by id in a fixed order and throws a NullPointerException naming the first one
 * that is missing. contentLayout is found as a child, but dialogBackground is the root itself.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.bratero.fieldsareameasure.R;

public final class DialogContentDoubleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * Found by id as a descendant of the root, so it is a different view from rootView and
   * dialogBackground.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout dialogBackground;

  @NonNull
  public final AppCompatTextView done;

  /**
   * Bound separately from doubleInputLayout, and bind succeeds only when both are present.
   */
  @NonNull
  public final TextInputEditText doubleInputEditText;

  @NonNull
  public final TextInputLayout doubleInputLayout;

  @NonNull
  public final LinearLayout purchaseFuel;

  @NonNull
  public final TextView title;

  /**
   * Typed as AppCompatSpinner, so callers work with its adapter and selection rather than with
   * text.
   */
  @NonNull
  public final AppCompatSpinner unitName;

  private DialogContentDoubleInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout dialogBackground, @NonNull AppCompatTextView done,
      @NonNull TextInputEditText doubleInputEditText, @NonNull TextInputLayout doubleInputLayout,
      @NonNull LinearLayout purchaseFuel, @NonNull TextView title,
      @NonNull AppCompatSpinner unitName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.dialogBackground = dialogBackground;
    this.done = done;
    this.doubleInputEditText = doubleInputEditText;
    this.doubleInputLayout = doubleInputLayout;
    this.purchaseFuel = purchaseFuel;
    this.title = title;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentDoubleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentDoubleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches only on request. A null parent with attachToParent
    // true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_double_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentDoubleInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, with
    // contentLayout absent, the lookup for cancel succeeds, the next returns null, and the message
    // names contentLayout's resource.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id is not changed. The cast throws a ClassCastException if the
      // top view is not a ConstraintLayout.
      ConstraintLayout dialogBackground = (ConstraintLayout) rootView;

      id = R.id.done;
      AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doubleInputEditText;
      TextInputEditText doubleInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (doubleInputEditText == null) {
        break missingId;
      }

      id = R.id.doubleInputLayout;
      TextInputLayout doubleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleInputLayout == null) {
        break missingId;
      }

      id = R.id.purchaseFuel;
      LinearLayout purchaseFuel = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFuel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitName;
      AppCompatSpinner unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. rootView is cast again so the root
      // field keeps its ConstraintLayout type.
      return new DialogContentDoubleInputBinding((ConstraintLayout) rootView, cancel, contentLayout,
          dialogBackground, done, doubleInputEditText, doubleInputLayout, purchaseFuel, title,
          unitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
