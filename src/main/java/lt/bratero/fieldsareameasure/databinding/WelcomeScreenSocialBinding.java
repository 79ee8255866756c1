/*
 * Holds typed references to the views of the welcome_screen_social layout: a RelativeLayout root
 * plus seventeen descendant views, among them four LoginButtonView buttons, a privacy-policy text
 * and checkbox, and a progress area with a text and a CircularProgressView. Callers either inflate
 * the layout through inflate, which hands the new root to bind, or pass an already inflated root
 * straight to bind. bind looks up each view by id and either builds the instance or throws naming
 * the first id it could not find.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.LoginButtonView;

/**
 * Every public field is final and set once from a view that bind has already checked for null, so
 * none of them is null on a constructed instance.
 */
public final class WelcomeScreenSocialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoginButtonView appleLoginButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout contentHolder;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoginButtonView emailLoginButton;

  @NonNull
  public final LoginButtonView facebookLoginButton;

  @NonNull
  public final LoginButtonView googleLoginButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final AppCompatCheckBox privacyPolicyCheckBox;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to get an instance is bind, which verifies all seventeen views first;
   * the arguments are stored in the same order they are passed.
   */
  private WelcomeScreenSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginButtonView appleLoginButton, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout contentHolder, @NonNull LinearLayout contentLayout,
      @NonNull LoginButtonView emailLoginButton, @NonNull LoginButtonView facebookLoginButton,
      @NonNull LoginButtonView googleLoginButton, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView imageView2, @NonNull TextView privacyPolicy,
      @NonNull AppCompatCheckBox privacyPolicyCheckBox, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressTextView, @NonNull CircularProgressView progressView,
      @NonNull TextView subtitleTextView, @NonNull TextView textView9,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appleLoginButton = appleLoginButton;
    this.buttonLayout = buttonLayout;
    this.contentHolder = contentHolder;
    this.contentLayout = contentLayout;
    this.emailLoginButton = emailLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.headerLayout = headerLayout;
    this.imageView2 = imageView2;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.progressLayout = progressLayout;
    this.progressTextView = progressTextView;
    this.progressView = progressView;
    this.subtitleTextView = subtitleTextView;
    this.textView9 = textView9;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows the return type to RelativeLayout so callers need no cast to use layout-specific
   * methods of the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScreenSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes, so the returned root
    // has no layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeScreenSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params for
    // the root from the parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.welcome_screen_social, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so the lookups and the missing-view check are the same whether or
    // not the root was attached.
    return bind(root);
  }

  @NonNull
  public static WelcomeScreenSocialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first id that
    // was not found; on success the method returns from inside the block, so the lines after it
    // run only on a miss.
    missingId: {
      id = R.id.appleLoginButton;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so an id
      // placed on the root would not be found here.
      LoginButtonView appleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (appleLoginButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      RelativeLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // The layout id is progress_view while the field is progressView; a rename on either side
      // must keep this lookup matched.
      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails with ClassCastException here,
      // after all seventeen lookups have already succeeded.
      return new WelcomeScreenSocialBinding((RelativeLayout) rootView, appleLoginButton,
          buttonLayout, contentHolder, contentLayout, emailLoginButton, facebookLoginButton,
          googleLoginButton, headerLayout, imageView2, privacyPolicy, privacyPolicyCheckBox,
          progressLayout, progressTextView, progressView, subtitleTextView, textView9, titleTextView
          );
    }
    // getResourceName turns the int id into its full resource name, so if, say,
    // privacyPolicyCheckBox is absent the message ends in id/privacyPolicyCheckBox rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
