/*
 * Binds the views of R.layout.activity_user_change_password under a ConstraintLayout root. These
 * include two password entries, each made of a TextInputLayout with its TextInputEditText, plus a
 * confirm button, an image used as a back button, inset spacers and a scroll container. inflate
 * loads the layout detached and passes the root to bind. bind resolves thirteen children in a
 * fixed order and throws a NullPointerException naming the first absent id; otherwise it builds
 * the binding through the private constructor.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

@SuppressWarnings("unchecked")
public final class ActivityUserChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an image view, not a Button, so click handling is attached to it by whoever owns the
   * binding.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CustomHeightView bottomInset;

  /**
   * This is a second CustomHeightView with its own id, separate from bottomInset. Both are looked
   * up independently, and both must exist for bind to succeed.
   */
  @NonNull
  public final CustomHeightView bottomInset1;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView aldetoLogo;

  @NonNull
  public final LinearLayout loginOptions;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Typed as android.widget.ScrollView, so the element with this id must be a ScrollView or one of
   * its subclasses, whatever the field's name suggests.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * The edit text and its TextInputLayout are separate fields and separate lookups. Both need
   * their own id in the layout.
   */
  @NonNull
  public final TextInputEditText passwordConfirmInputEditText;

  @NonNull
  public final TextInputLayout passwordConfirmInputLayout;

  @NonNull
  public final TextInputEditText passwordInputEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * This is checked last in bind, so it is reported only when every earlier view was found.
   */
  @NonNull
  public final CustomHeightView topInset;

  /**
   * The constructor is private, so the only way to get an instance is bind, which guarantees every
   * argument is non-null.
   */
  private ActivityUserChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CustomHeightView bottomInset,
      @NonNull CustomHeightView bottomInset1, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatImageView aldetoLogo, @NonNull LinearLayout loginOptions,
      @NonNull MaterialTextView materialTextView, @NonNull ScrollView nestedScrollView,
      @NonNull TextInputEditText passwordConfirmInputEditText,
      @NonNull TextInputLayout passwordConfirmInputLayout,
      @NonNull TextInputEditText passwordInputEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomInset = bottomInset;
    this.bottomInset1 = bottomInset1;
    this.confirmButton = confirmButton;
    this.aldetoLogo = aldetoLogo;
    this.loginOptions = loginOptions;
    this.materialTextView = materialTextView;
    this.nestedScrollView = nestedScrollView;
    this.passwordConfirmInputEditText = passwordConfirmInputEditText;
    this.passwordConfirmInputLayout = passwordConfirmInputLayout;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout root, not the parent.
    // Attaching, when asked for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow this order. For example, if passwordInputLayout and topInset are both
    // missing, only passwordInputLayout is named.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.bottomInset1;
      CustomHeightView bottomInset1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset1 == null) {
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

      id = R.id.loginOptions;
      LinearLayout loginOptions = ViewBindings.findChildViewById(rootView, id);
      if (loginOptions == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.passwordConfirmInputEditText;
      // Each edit text is searched from the root, not through its surrounding TextInputLayout, so
      // moving it inside the layout tree does not affect lookup.
      TextInputEditText passwordConfirmInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordConfirmInputLayout;
      TextInputLayout passwordConfirmInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordInputEditText;
      TextInputEditText passwordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to ConstraintLayout and
      // throws ClassCastException if it is another type.
      return new ActivityUserChangePasswordBinding((ConstraintLayout) rootView, backButton,
          bottomInset, bottomInset1, confirmButton, aldetoLogo, loginOptions, materialTextView,
          nestedScrollView, passwordConfirmInputEditText, passwordConfirmInputLayout,
          passwordInputEditText, passwordInputLayout, topInset);
    }
    // Reached only through a break, with id holding the first missing view. Its resource name is
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
