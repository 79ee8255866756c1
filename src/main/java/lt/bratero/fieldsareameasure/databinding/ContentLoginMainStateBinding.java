/*
 * Binds the main login screen layout to typed fields. inflate builds the tree from
 * R.layout.content_login_main_state and passes its root to bind. bind looks up seventeen required
 * children by id in a fixed order and builds the binding from them plus the root. The result is
 * all-or-nothing: either every field is set, or a NullPointerException names the first id that was
 * not found. Each call to bind or inflate returns a new, independent binding object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.activities.login.LoginButtonView;

/**
 * The fields are public and final, so callers read the views directly. Changing the set of views
 * means editing the fields, the constructor and bind together.
 */
public final class ContentLoginMainStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four LoginButtonView fields. bind requires each one to be present and looks each up by
   * its own id.
   */
  @NonNull
  public final LoginButtonView appleLoginButton;

  @NonNull
  public final CustomHeightView bottomInset;

  /**
   * This is distinct from bottomInset, with its own id, and is required as well.
   */
  @NonNull
  public final CustomHeightView bottomInset1;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoginButtonView emailLoginButton;

  @NonNull
  public final LoginButtonView facebookLoginButton;

  @NonNull
  public final LoginButtonView googleLoginButton;

  @NonNull
  public final AppCompatImageView loginIllustration;

  @NonNull
  public final LinearLayout loginOptions;

  @NonNull
  public final MaterialTextView materialButton;

  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * privacyPolicy, privacyPolicyCheckBox and privacyPolicyLayout are three separate required
   * views, each looked up and checked on its own.
   */
  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final AppCompatCheckBox privacyPolicyCheckBox;

  @NonNull
  public final LinearLayoutCompat privacyPolicyLayout;

  /**
   * A RelativeLayout is bound here, not a progress view, so callers work with this container
   * rather than a ProgressBar.
   */
  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Takes eighteen views, the root first and then the children in lookup order. Four
   * LoginButtonView, three CustomHeightView and two TextView parameters share types, so a swapped
   * argument still compiles. The order must match the call in bind.
   */
  private ContentLoginMainStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginButtonView appleLoginButton, @NonNull CustomHeightView bottomInset,
      @NonNull CustomHeightView bottomInset1, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LoginButtonView emailLoginButton, @NonNull LoginButtonView facebookLoginButton,
      @NonNull LoginButtonView googleLoginButton, @NonNull AppCompatImageView loginIllustration,
      @NonNull LinearLayout loginOptions, @NonNull MaterialTextView materialButton,
      @NonNull ScrollView nestedScrollView, @NonNull TextView privacyPolicy,
      @NonNull AppCompatCheckBox privacyPolicyCheckBox,
      @NonNull LinearLayoutCompat privacyPolicyLayout, @NonNull RelativeLayout progressBarLayout,
      @NonNull TextView textView9, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.appleLoginButton = appleLoginButton;
    this.bottomInset = bottomInset;
    this.bottomInset1 = bottomInset1;
    this.coordinatorLayout = coordinatorLayout;
    this.emailLoginButton = emailLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.loginIllustration = loginIllustration;
    this.loginOptions = loginOptions;
    this.materialButton = materialButton;
    this.nestedScrollView = nestedScrollView;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.progressBarLayout = progressBarLayout;
    this.textView9 = textView9;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginMainStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginMainStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used only for layout params, and attaching is
    // handled by the next step.
    View root = inflater.inflate(R.layout.content_login_main_state, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginMainStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this block to the shared throw, with id left on the view that
    // was missing. Finishing the block means all seventeen views were found.
    missingId: {
      id = R.id.appleLoginButton;
      // findChildViewById is generic, so the result is cast to LoginButtonView on assignment. A
      // view with this id but another class throws ClassCastException rather than reaching the
      // null check.
      LoginButtonView appleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (appleLoginButton == null) {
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

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emailLoginButton;
      LoginButtonView emailLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginButton == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      LoginButtonView facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      LoginButtonView googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.loginIllustration;
      AppCompatImageView loginIllustration = ViewBindings.findChildViewById(rootView, id);
      if (loginIllustration == null) {
        break missingId;
      }

      id = R.id.loginOptions;
      LinearLayout loginOptions = ViewBindings.findChildViewById(rootView, id);
      if (loginOptions == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialTextView materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      AppCompatCheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayoutCompat privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      // The cast target here is RelativeLayout, so a view with this id must be a RelativeLayout or
      // a subclass of it.
      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup passes, so a root of another
      // type fails here with ClassCastException.
      return new ContentLoginMainStateBinding((ConstraintLayout) rootView, appleLoginButton,
          bottomInset, bottomInset1, coordinatorLayout, emailLoginButton, facebookLoginButton,
          googleLoginButton, loginIllustration, loginOptions, materialButton, nestedScrollView,
          privacyPolicy, privacyPolicyCheckBox, privacyPolicyLayout, progressBarLayout, textView9,
          topInset);
    }
    // Reports only the first missing id in lookup order. For example, if googleLoginButton and
    // topInset are both absent, the message names googleLoginButton, and topInset is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
