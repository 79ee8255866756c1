/*
 * Binds the confirm-email login content layout to typed fields. inflate builds the tree from
 * R.layout.content_login_confirm_email_state and passes its root to bind, which looks up five
 * required children by id and wraps them together with the root. Callers either inflate a new tree
 * or call bind on one already in place, and either way they get a new object. A missing child
 * stops construction with an exception naming the first id that was not found.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * All fields are public and final and are set once. If the view tree is rebuilt, a new bind call
 * is needed to point at the new views.
 */
public final class ContentLoginConfirmEmailStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView aldetoLogo;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * This constructor is private, so bind is the only way to create an instance, and only after
   * every lookup has succeeded.
   */
  private ContentLoginConfirmEmailStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatImageView aldetoLogo, @NonNull MaterialTextView materialTextView,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.confirmButton = confirmButton;
    this.aldetoLogo = aldetoLogo;
    this.materialTextView = materialTextView;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginConfirmEmailStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginConfirmEmailStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens in the next step under the caller's flag.
    View root = inflater.inflate(R.layout.content_login_confirm_email_state, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginConfirmEmailStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the throw below. Reaching the end of the block
    // means all five views were found.
    missingId: {
      id = R.id.bottomInset;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but another class fails with ClassCastException, not with the null check.
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.aldetoLogo;
      AppCompatImageView aldetoLogo = ViewBindings.findChildViewById(rootView, id);
      if (aldetoLogo == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass, so a root of
      // another type throws ClassCastException at this point.
      return new ContentLoginConfirmEmailStateBinding((ConstraintLayout) rootView, bottomInset,
          confirmButton, aldetoLogo, materialTextView, topInset);
    }
    // The message gives the resource name of the first missing id in lookup order. For example, if
    // both confirmButton and topInset are absent, only confirmButton is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
