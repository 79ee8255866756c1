/*
 * Wraps an inflated account_button layout so callers reach its six child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads load the layout and hand the root
 * to bind, which resolves every child in a fixed order and builds the instance. bind can also be
 * called directly on a view tree inflated elsewhere. Every reference is set once at construction,
 * so a binding stays tied to the one view tree it was built from.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import lt.bratero.fieldsareameasure.R;

public final class AccountButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView email;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final View filler;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView userDisplayName;

  private AccountButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView email,
      @NonNull MaterialTextView errorMessage, @NonNull View filler,
      @NonNull CircleImageView profilePicture, @NonNull MaterialTextView status,
      @NonNull MaterialTextView userDisplayName) {
    this.rootView = rootView;
    this.email = email;
    this.errorMessage = errorMessage;
    this.filler = filler;
    this.profilePicture = profilePicture;
    this.status = status;
    this.userDisplayName = userDisplayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to, so false is the only usable flag for this
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params during inflation; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.account_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached to it.
    return bind(root);
  }

  @NonNull
  public static AccountButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so the error names the first missing id: with
      // email and status both absent, only email is reported.
      id = R.id.email;
      MaterialTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.filler;
      View filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.userDisplayName;
      MaterialTextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
      return new AccountButtonBinding((ConstraintLayout) rootView, email, errorMessage, filler,
          profilePicture, status, userDisplayName);
    }
    // getResourceName returns the full package:type/entry form, giving a message such as "Missing
    // required view with ID: lt.bratero.fieldsareameasure:id/email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
