/*
 * Binds the content_re_login_main_state layout, rooted in a ConstraintLayout, to seventeen typed
 * views. These are four LoginButtonViews, three CustomHeightViews, the user's name, email and
 * CircleImageView, a ScrollView, and several container layouts. Both inflate overloads inflate the
 * layout and hand it to bind. bind looks up every id in field order and only then calls the
 * private constructor, so every public field is non-null on a returned instance. The first id it
 * cannot find aborts binding with a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.activities.login.LoginButtonView;

public final class ContentReLoginMainStateBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind's cast guarantees it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginButtonView appleLoginButton;

  @NonNull
  public final CustomHeightView bottomInset;

  /**
   * Looked up by its own id, separate from bottomInset, so the layout must contain both for bind
   * to succeed.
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
  public final LinearLayout loginOptions;

  /**
   * Typed as MaterialTextView rather than a button class, so callers get TextView behavior and
   * attach clicks through the View listener API.
   */
  @NonNull
  public final MaterialTextView logoutButton;

  /**
   * A plain ScrollView, whatever its field name suggests.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * The only field whose id is spelled differently from the field: it is found under
   * profile_image.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final CustomHeightView topInset;

  @NonNull
  public final TextView userDisplayName;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Private, so instances exist only through bind, which supplies all seventeen views already
   * checked for null.
   */
  private ContentReLoginMainStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginButtonView appleLoginButton, @NonNull CustomHeightView bottomInset,
      @NonNull CustomHeightView bottomInset1, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LoginButtonView emailLoginButton, @NonNull LoginButtonView facebookLoginButton,
      @NonNull LoginButtonView googleLoginButton, @NonNull LinearLayout loginOptions,
      @NonNull MaterialTextView logoutButton, @NonNull ScrollView nestedScrollView,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout progressBarLayout,
      @NonNull TextView textView9, @NonNull CustomHeightView topInset,
      @NonNull TextView userDisplayName, @NonNull TextView userEmail,
      @NonNull ConstraintLayout userInfoLayout) {
    this.rootView = rootView;
    this.appleLoginButton = appleLoginButton;
    this.bottomInset = bottomInset;
    this.bottomInset1 = bottomInset1;
    this.coordinatorLayout = coordinatorLayout;
    this.emailLoginButton = emailLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.loginOptions = loginOptions;
    this.logoutButton = logoutButton;
    this.nestedScrollView = nestedScrollView;
    this.profileImage = profileImage;
    this.progressBarLayout = progressBarLayout;
    this.textView9 = textView9;
    this.topInset = topInset;
    this.userDisplayName = userDisplayName;
    this.userEmail = userEmail;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReLoginMainStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReLoginMainStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent only supplies layout params, and attaching
    // is left to addView below so that root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.content_re_login_main_state, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All the id checks happen in bind, so inflating a layout that lacks a view fails here with
    // the missing view's name.
    return bind(root);
  }

  @NonNull
  public static ContentReLoginMainStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.appleLoginButton;
      // Lookups stop at the first null, so if appleLoginButton and userEmail are both absent, only
      // appleLoginButton is reported.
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

      id = R.id.loginOptions;
      LinearLayout loginOptions = ViewBindings.findChildViewById(rootView, id);
      if (loginOptions == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The error message for this view therefore reads ":id/profile_image", not the field name.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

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

      id = R.id.userDisplayName;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ContentReLoginMainStateBinding((ConstraintLayout) rootView, appleLoginButton,
          bottomInset, bottomInset1, coordinatorLayout, emailLoginButton, facebookLoginButton,
          googleLoginButton, loginOptions, logoutButton, nestedScrollView, profileImage,
          progressBarLayout, textView9, topInset, userDisplayName, userEmail, userInfoLayout);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "lt.bratero.fieldsareameasure:id/userEmail".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, for a layout that lacks a required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
