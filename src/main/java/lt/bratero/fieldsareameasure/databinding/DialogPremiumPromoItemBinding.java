/*
 * Gives typed access to the dialog_premium_promo_item layout: an image view and a text view under
 * a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind finds both
 * children below the root and throws with the missing ID's resource name if either is absent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogPremiumPromoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final AppCompatTextView featureTitle;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Called only by bind; rootView_ and rootView receive the same root.
   */
  private DialogPremiumPromoItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView featureIcon, @NonNull AppCompatTextView featureTitle,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.featureIcon = featureIcon;
    this.featureTitle = featureTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPremiumPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so that bind receives the inflated root itself rather than
    // the parent; the parent only lends layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_premium_promo_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumPromoItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path names the ID that failed.
    int id;
    missingId: {
      id = R.id.featureIcon;
      AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new DialogPremiumPromoItemBinding(rootView_, featureIcon, featureTitle, rootView_);
    }
    // Only featureIcon or featureTitle can be named here, with featureIcon reported first if both
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
