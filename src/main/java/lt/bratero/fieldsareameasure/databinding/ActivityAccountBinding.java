/*
 * Binds the activity_account screen, a LinearLayout root with twelve required children: picture,
 * stats and premium ad components, name, email and secondary text views, back and logout controls,
 * a progress view, a profile info container and two CustomHeightView insets. Both inflate
 * overloads load the layout and pass the root to bind, which resolves every child by id in
 * alphabetical field order and stops at the first one absent. Only a fully resolved tree reaches
 * the private constructor, so callers never see a partially filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.AccountStatsView;
import lt.bratero.fieldsareameasure.views.components.PremiumAdView;
import lt.bratero.fieldsareameasure.views.components.account_button.AccountPictureView;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountPictureView accountPicureView;

  @NonNull
  public final AccountStatsView accountStatsView;

  @NonNull
  public final ImageView backButton;

  /**
   * Shares the CustomHeightView type with topInset but has its own id, so each inset is looked up
   * and checked on its own.
   */
  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView personEmailTextView;

  @NonNull
  public final TextView personNameTextView;

  @NonNull
  public final PremiumAdView premiumAdView;

  @NonNull
  public final RelativeLayout profileInfo;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AccountPictureView accountPicureView, @NonNull AccountStatsView accountStatsView,
      @NonNull ImageView backButton, @NonNull CustomHeightView bottomInset,
      @NonNull TextView logoutButton, @NonNull TextView personEmailTextView,
      @NonNull TextView personNameTextView, @NonNull PremiumAdView premiumAdView,
      @NonNull RelativeLayout profileInfo, @NonNull CircularProgressView progressView,
      @NonNull TextView secondaryTextView, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.accountPicureView = accountPicureView;
    this.accountStatsView = accountStatsView;
    this.backButton = backButton;
    this.bottomInset = bottomInset;
    this.logoutButton = logoutButton;
    this.personEmailTextView = personEmailTextView;
    this.personNameTextView = personNameTextView;
    this.premiumAdView = premiumAdView;
    this.profileInfo = profileInfo;
    this.progressView = progressView;
    this.secondaryTextView = secondaryTextView;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws, a root already added to parent remains attached to it.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order decides what is reported: if logoutButton and topInset are both missing, the message
      // names logoutButton, and topInset is reported only after logoutButton is present.
      id = R.id.accountPicureView;
      AccountPictureView accountPicureView = ViewBindings.findChildViewById(rootView, id);
      if (accountPicureView == null) {
        break missingId;
      }

      id = R.id.accountStatsView;
      AccountStatsView accountStatsView = ViewBindings.findChildViewById(rootView, id);
      if (accountStatsView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.personEmailTextView;
      TextView personEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (personEmailTextView == null) {
        break missingId;
      }

      id = R.id.personNameTextView;
      TextView personNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (personNameTextView == null) {
        break missingId;
      }

      id = R.id.premiumAdView;
      PremiumAdView premiumAdView = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdView == null) {
        break missingId;
      }

      id = R.id.profileInfo;
      // profileInfo must be a RelativeLayout; a different container class under this id throws
      // ClassCastException here rather than being reported as missing.
      RelativeLayout profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.progressView;
      // CircularProgressView comes from the cpv library, so this id must resolve to that exact
      // view class.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed, so a wrong root
      // type shows up as ClassCastException, never as the missing-view error.
      return new ActivityAccountBinding((LinearLayout) rootView, accountPicureView,
          accountStatsView, backButton, bottomInset, logoutButton, personEmailTextView,
          personNameTextView, premiumAdView, profileInfo, progressView, secondaryTextView,
          topInset);
    }
    // getResourceName yields the package:type/entry form, for example
    // "lt.bratero.fieldsareameasure:id/logoutButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
