/*
 * Binds the premium_ad_view layout. inflate builds the tree under a LinearLayout root, and bind
 * finds eight required children and stores them in final public fields. These are the two layout
 * containers, an image, the title, description and price text, and the skip and sub buttons. If
 * any child is missing, bind throws a NullPointerException naming it, so a partly filled binding
 * is never returned.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

/**
 * The eight view fields are final and non-null, because the private constructor is reached only
 * after bind has found every one.
 */
public final class PremiumAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView premiumAdDescription;

  @NonNull
  public final TextView premiumAdTitle;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView subButton;

  private PremiumAdViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageView2,
      @NonNull TextView premiumAdDescription, @NonNull TextView premiumAdTitle,
      @NonNull TextView priceTextView, @NonNull TextView skipButton, @NonNull TextView subButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.imageView2 = imageView2;
    this.premiumAdDescription = premiumAdDescription;
    this.premiumAdTitle = premiumAdTitle;
    this.priceTextView = priceTextView;
    this.skipButton = skipButton;
    this.subButton = subButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not turned into layout params until
    // a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; addView attaches it afterwards
    // only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.premium_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.premiumAdDescription;
      TextView premiumAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdDescription == null) {
        break missingId;
      }

      id = R.id.premiumAdTitle;
      TextView premiumAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdTitle == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subButton;
      TextView subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      // Reached only when all eight were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new PremiumAdViewBinding((LinearLayout) rootView, buttonLayout, contentLayout,
          imageView2, premiumAdDescription, premiumAdTitle, priceTextView, skipButton, subButton);
    }
    // For example, if skipButton is missing, id is R.id.skipButton and the message ends with its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
