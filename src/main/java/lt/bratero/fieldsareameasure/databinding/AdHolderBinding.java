/*
 * Inflates the ad_holder layout and gathers its ConstraintLayout root and six descendant views
 * into final fields, so callers can reach them without repeated lookups. Both inflate overloads
 * end in bind. bind does every lookup and either builds the object or throws an exception that
 * names the first absent id. An instance holds references into a single inflated tree, so it
 * belongs to the hierarchy it was bound to.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lt.bratero.fieldsareameasure.R;

public final class AdHolderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adHolder;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView continueToApp;

  @NonNull
  public final AppCompatImageView continueToAppArrowImage;

  @NonNull
  public final MaterialCardView continueToAppCarViewButton;

  private AdHolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adHolder,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView continueToApp, @NonNull AppCompatImageView continueToAppArrowImage,
      @NonNull MaterialCardView continueToAppCarViewButton) {
    this.rootView = rootView;
    this.adHolder = adHolder;
    this.appCompatImageView2 = appCompatImageView2;
    this.appName = appName;
    this.continueToApp = continueToApp;
    this.continueToAppArrowImage = continueToAppArrowImage;
    this.continueToAppCarViewButton = continueToAppCarViewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent. The root gets no parent-derived layout params and is attached
    // nowhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is off here, so that LayoutInflater can build the
    // root's layout params from it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.ad_holder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the failed id, which skips
    // the constructor call. The code after the block runs only through such a break.
    missingId: {
      id = R.id.ad_holder;
      FrameLayout adHolder = ViewBindings.findChildViewById(rootView, id);
      if (adHolder == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.continueToApp;
      AppCompatTextView continueToApp = ViewBindings.findChildViewById(rootView, id);
      if (continueToApp == null) {
        break missingId;
      }

      id = R.id.continueToAppArrowImage;
      AppCompatImageView continueToAppArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (continueToAppArrowImage == null) {
        break missingId;
      }

      id = R.id.continueToAppCarViewButton;
      MaterialCardView continueToAppCarViewButton = ViewBindings.findChildViewById(rootView, id);
      if (continueToAppCarViewButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new AdHolderBinding((ConstraintLayout) rootView, adHolder, appCompatImageView2,
          appName, continueToApp, continueToAppArrowImage, continueToAppCarViewButton);
    }
    // Converts the numeric id into its resource name so the message is readable. For example, if
    // appName were absent, the three lookups after it are skipped and the name of R.id.appName is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
