/*
 * Holds typed references to the views of the content_login_password_change_request_state layout,
 * so callers can reach them without repeated lookups. Both inflate overloads create the view tree
 * and pass its root to bind. bind looks up thirteen required child views in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. A successful bind hands every
 * view to the private constructor, so an instance exists only when the whole set was found.
 * getRoot returns the top ConstraintLayout so the caller can place the hierarchy.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * The constructor is private, so instances come only from bind; each field points at a view inside
 * the tree under rootView and is assigned once.
 */
public final class ContentLoginPasswordChangeRequestStateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final CustomHeightView bottomInset1;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatImageView aldetoLogo;

  @NonNull
  public final LinearLayout loginOptions;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Only stores the references. All checking happens in bind before this runs, which is why each
   * argument can be non-null.
   */
  private ContentLoginPasswordChangeRequestStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CustomHeightView bottomInset,
      @NonNull CustomHeightView bottomInset1, @NonNull MaterialButton confirmButton,
      @NonNull CoordinatorLayout coordinator, @NonNull TextInputEditText emailInputEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull AppCompatImageView aldetoLogo,
      @NonNull LinearLayout loginOptions, @NonNull MaterialTextView materialTextView,
      @NonNull ScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomInset = bottomInset;
    this.bottomInset1 = bottomInset1;
    this.confirmButton = confirmButton;
    this.coordinator = coordinator;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.aldetoLogo = aldetoLogo;
    this.loginOptions = loginOptions;
    this.materialTextView = materialTextView;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build layout params from, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ContentLoginPasswordChangeRequestStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginPasswordChangeRequestStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params for the
    // root; attaching, when asked, is done by the addView below. With attachToParent true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_login_password_change_request_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a child is missing the exception escapes while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ContentLoginPasswordChangeRequestStateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup exits this labeled block on the first null, skips the constructor and checks no
    // later ids. For example, if both backButton and topInset are absent, the message names
    // backButton because it is checked first.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast on assignment, so a view with the right id but another class throws
      // ClassCastException instead of breaking out.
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

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast also requires the layout's root
      // itself to be a ConstraintLayout, or ClassCastException is thrown here.
      return new ContentLoginPasswordChangeRequestStateBinding((ConstraintLayout) rootView,
          backButton, bottomInset, bottomInset1, confirmButton, coordinator, emailInputEditText,
          emailInputLayout, aldetoLogo, loginOptions, materialTextView, nestedScrollView,
          progressBar, topInset);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This local shares the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
