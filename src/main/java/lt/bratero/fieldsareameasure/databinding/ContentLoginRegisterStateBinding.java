/*
 * Gives typed access to the register-state layout. It is a form with first name, last name, email,
 * password and password-confirm inputs, each a TextInputLayout paired with a TextInputEditText,
 * plus back, confirm, logo and progress views. Both inflate overloads create the tree and pass its
 * root to bind. bind looks up twenty-two children in a fixed order and throws a
 * NullPointerException naming the first missing one. On success the private constructor stores
 * twenty-three public references. sceneRoot is not looked up; it is the root cast to
 * ConstraintLayout, so it and getRoot() are the same object.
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
import androidx.constraintlayout.widget.Barrier;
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
 * All fields are final and non-null once constructed. If any of these ids is removed or renamed in
 * the layout, every bind call throws.
 */
public final class ContentLoginRegisterStateBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout, and also stored as sceneRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Barrier is a ConstraintLayout helper view, and here it is bound like any other child, so its
   * id must exist in the tree too.
   */
  @NonNull
  public final Barrier bottomBarrier;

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

  /**
   * Each input is exposed as two members: the TextInputEditText holds the typed text, while the
   * TextInputLayout wrapping it carries the Material hint and error display.
   */
  @NonNull
  public final TextInputEditText firstNameInputEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameInputEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final LinearLayout loginOptions;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * Separate from passwordInputEditText; this class does no comparison of the two entries and only
   * exposes the views.
   */
  @NonNull
  public final TextInputEditText passwordConfirmInputEditText;

  @NonNull
  public final TextInputLayout passwordConfirmInputLayout;

  @NonNull
  public final TextInputEditText passwordInputEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView under a second name, so changes made through either reference affect
   * the other.
   */
  @NonNull
  public final ConstraintLayout sceneRoot;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * The parameter order must match the argument list built in bind; rootView and sceneRoot receive
   * the same reference.
   */
  private ContentLoginRegisterStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Barrier bottomBarrier,
      @NonNull CustomHeightView bottomInset, @NonNull CustomHeightView bottomInset1,
      @NonNull MaterialButton confirmButton, @NonNull CoordinatorLayout coordinator,
      @NonNull TextInputEditText emailInputEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull AppCompatImageView aldetoLogo, @NonNull TextInputEditText firstNameInputEditText,
      @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditText lastNameInputEditText,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull LinearLayout loginOptions,
      @NonNull MaterialTextView materialTextView, @NonNull ScrollView nestedScrollView,
      @NonNull TextInputEditText passwordConfirmInputEditText,
      @NonNull TextInputLayout passwordConfirmInputLayout,
      @NonNull TextInputEditText passwordInputEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout sceneRoot, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBarrier = bottomBarrier;
    this.bottomInset = bottomInset;
    this.bottomInset1 = bottomInset1;
    this.confirmButton = confirmButton;
    this.coordinator = coordinator;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.aldetoLogo = aldetoLogo;
    this.firstNameInputEditText = firstNameInputEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInputEditText = lastNameInputEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.loginOptions = loginOptions;
    this.materialTextView = materialTextView;
    this.nestedScrollView = nestedScrollView;
    this.passwordConfirmInputEditText = passwordConfirmInputEditText;
    this.passwordConfirmInputLayout = passwordConfirmInputLayout;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.sceneRoot = sceneRoot;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ContentLoginRegisterStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginRegisterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, and the parent only provides layout params. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_login_register_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view leaves the root already added to parent
    // when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static ContentLoginRegisterStateBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup at each step, so the code after the block can name the view that
    // was missing.
    int id;
    // The first null result breaks out of this block. For example, if passwordInputLayout and
    // progressBar are both missing, id holds passwordInputLayout's id at the break, and that is
    // the name reported.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      // findChildViewById searches below rootView and returns null if the id is absent. A view
      // found with the wrong class makes the implicit cast throw ClassCastException rather than
      // break out.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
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

      id = R.id.firstNameInputEditText;
      TextInputEditText firstNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInputEditText;
      TextInputEditText lastNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches below rootView and cannot match
      // the root itself. The cast throws ClassCastException if the root is not a ConstraintLayout.
      // It runs before the topInset check, so a failed cast is reported ahead of a missing
      // topInset.
      ConstraintLayout sceneRoot = (ConstraintLayout) rootView;

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. This second cast of rootView cannot
      // fail, because the sceneRoot cast above already succeeded on the same object.
      return new ContentLoginRegisterStateBinding((ConstraintLayout) rootView, backButton,
          bottomBarrier, bottomInset, bottomInset1, confirmButton, coordinator, emailInputEditText,
          emailInputLayout, aldetoLogo, firstNameInputEditText, firstNameInputLayout,
          lastNameInputEditText, lastNameInputLayout, loginOptions, materialTextView,
          nestedScrollView, passwordConfirmInputEditText, passwordConfirmInputLayout,
          passwordInputEditText, passwordInputLayout, progressBar, sceneRoot, topInset);
    }
    // Converts the failing id to its full resource name for the exception message. It runs only
    // when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
