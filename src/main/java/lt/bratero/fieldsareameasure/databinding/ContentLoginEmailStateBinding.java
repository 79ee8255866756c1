/*
 * Binds the email-and-password login content layout to typed fields. inflate builds the tree from
 * R.layout.content_login_email_state and passes its root to bind. bind resolves fifteen required
 * children by id, one after another, and builds the binding from them plus the root. A returned
 * binding has every field set. If any child is missing, no binding is built and a
 * NullPointerException names the first id not found. Because of this all-or-nothing check, callers
 * may use any field directly without testing it for null.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * The fields mirror the required children of the layout. Adding or removing one means changing the
 * field list, the constructor and the lookup chain in bind together.
 */
public final class ContentLoginEmailStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CustomHeightView bottomInset;

  /**
   * This is a separate view from bottomInset with its own id, and both are required for bind to
   * succeed.
   */
  @NonNull
  public final CustomHeightView bottomInset1;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * The edit text and its surrounding layout are bound as two fields and checked on their own. The
   * same holds for the password pair below.
   */
  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatImageView aldetoLogo;

  @NonNull
  public final LinearLayout loginInputs;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final MaterialTextView materialButton;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText passwordInputEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Takes sixteen views in the order bind supplies them, with the root first. Several parameters
   * share a type (three CustomHeightView, two TextInputEditText, two TextInputLayout, two
   * MaterialTextView, two AppCompatImageView). Swapping two of them still compiles, so keep the
   * argument order in bind and here in step.
   */
  private ContentLoginEmailStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CustomHeightView bottomInset,
      @NonNull CustomHeightView bottomInset1, @NonNull MaterialButton confirmButton,
      @NonNull TextInputEditText emailInputEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull AppCompatImageView aldetoLogo, @NonNull LinearLayout loginInputs,
      @NonNull ProgressBar loginProgress, @NonNull MaterialTextView materialButton,
      @NonNull MaterialTextView materialTextView, @NonNull ScrollView nestedScrollView,
      @NonNull TextInputEditText passwordInputEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomInset = bottomInset;
    this.bottomInset1 = bottomInset1;
    this.confirmButton = confirmButton;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.aldetoLogo = aldetoLogo;
    this.loginInputs = loginInputs;
    this.loginProgress = loginProgress;
    this.materialButton = materialButton;
    this.materialTextView = materialTextView;
    this.nestedScrollView = nestedScrollView;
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
  public static ContentLoginEmailStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginEmailStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only shapes layout params, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.content_login_email_state, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginEmailStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // This labeled block lets every failed lookup exit to one shared throw, with id set to the
    // view that was missing.
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic and the result is cast to the declared type. A view with this
      // id but another class throws ClassCastException here rather than being caught by the null
      // check.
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

      id = R.id.aldetoLogo;
      AppCompatImageView aldetoLogo = ViewBindings.findChildViewById(rootView, id);
      if (aldetoLogo == null) {
        break missingId;
      }

      id = R.id.loginInputs;
      // LinearLayout is a plain platform type, so any view with this id that is a LinearLayout or
      // a subclass of it passes the cast.
      LinearLayout loginInputs = ViewBindings.findChildViewById(rootView, id);
      if (loginInputs == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialTextView materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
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

      // The root is cast to ConstraintLayout only after all fifteen lookups pass, so a root of the
      // wrong type is reported here with ClassCastException.
      return new ContentLoginEmailStateBinding((ConstraintLayout) rootView, backButton, bottomInset,
          bottomInset1, confirmButton, emailInputEditText, emailInputLayout, aldetoLogo, loginInputs,
          loginProgress, materialButton, materialTextView, nestedScrollView, passwordInputEditText,
          passwordInputLayout, topInset);
    }
    // Converts the id to its resource name for the message. Since lookups stop at the first gap,
    // only one missing view is reported per call. For example, with backButton and topInset both
    // absent, the message names backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
