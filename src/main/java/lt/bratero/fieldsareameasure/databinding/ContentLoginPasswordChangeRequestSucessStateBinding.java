/*
 * Binds the nine required child views of the content_login_password_change_request_sucess_state
 * layout to typed fields. inflate creates the tree and hands its root to bind. bind checks each id
 * in field order, then either builds the object through the private constructor or throws a
 * NullPointerException naming the first absent view. Compared with the request-state binding, this
 * layout has no back button, input fields, coordinator or progress bar, and it adds
 * openGmailButton.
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
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * Fields are final and set once in the constructor, so binding a fresh tree needs a new instance
 * from bind or inflate.
 */
public final class ContentLoginPasswordChangeRequestSucessStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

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

  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * Typed as MaterialTextView, not MaterialButton, so the view with this id must be a
   * MaterialTextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView openGmailButton;

  @NonNull
  public final CustomHeightView topInset;

  private ContentLoginPasswordChangeRequestSucessStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull CustomHeightView bottomInset1,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView aldetoLogo,
      @NonNull LinearLayout loginOptions, @NonNull MaterialTextView materialTextView,
      @NonNull ScrollView nestedScrollView, @NonNull MaterialTextView openGmailButton,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.bottomInset1 = bottomInset1;
    this.confirmButton = confirmButton;
    this.aldetoLogo = aldetoLogo;
    this.loginOptions = loginOptions;
    this.materialTextView = materialTextView;
    this.nestedScrollView = nestedScrollView;
    this.openGmailButton = openGmailButton;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginPasswordChangeRequestSucessStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginPasswordChangeRequestSucessStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached directly here; parent only supplies layout params. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.content_login_password_change_request_sucess_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginPasswordChangeRequestSucessStateBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's resource id. When every
    // view is present, the block returns before the throw is reached.
    missingId: {
      id = R.id.bottomInset;
      // Lookups run in constructor-parameter order, which decides which id is reported when
      // several are absent. For example, bottomInset is reported ahead of topInset.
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

      id = R.id.openGmailButton;
      MaterialTextView openGmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openGmailButton == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Even after all nine children were found, this cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ContentLoginPasswordChangeRequestSucessStateBinding((ConstraintLayout) rootView,
          bottomInset, bottomInset1, confirmButton, aldetoLogo, loginOptions, materialTextView,
          nestedScrollView, openGmailButton, topInset);
    }
    // The message is "Missing required view with ID: " followed by the full resource name, so the
    // failure identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
