/*
 * Holds typed references to the children of the dialog_premium_cloud_promo layout: image views,
 * several text views, a button and a card inside a ConstraintLayout root. inflate builds the tree
 * from the layout and passes its root to bind. bind looks up each child ID under that root in a
 * fixed order and constructs the holder only when all are found. A missing child ends the lookups
 * at that point and raises an exception naming its resource ID, so a returned binding has no null
 * field.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.bratero.fieldsareameasure.R;

public final class DialogPremiumCloudPromoBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; bind passes the one cast root for both.
   */
  private final ConstraintLayout rootView_;

  public final AppCompatImageView closeBtn;

  public final AppCompatTextView description;

  public final AppCompatTextView discountedPrice;

  public final ConstraintLayout frameOfPager;

  public final MaterialButton openButton;

  public final AppCompatTextView priceLayout;

  public final CardView promoCard;

  public final AppCompatImageView promoCloudImage;

  public final ConstraintLayout rootView;

  public final AppCompatTextView subText;

  public final AppCompatTextView title;

  /**
   * Called only from bind, with every lookup already checked for null.
   */
  private DialogPremiumCloudPromoBinding(ConstraintLayout rootView_, AppCompatImageView closeBtn,
      AppCompatTextView description, AppCompatTextView discountedPrice,
      ConstraintLayout frameOfPager, MaterialButton openButton, AppCompatTextView priceLayout,
      CardView promoCard, AppCompatImageView promoCloudImage, ConstraintLayout rootView,
      AppCompatTextView subText, AppCompatTextView title) {
    this.rootView_ = rootView_;
    this.closeBtn = closeBtn;
    this.description = description;
    this.discountedPrice = discountedPrice;
    this.frameOfPager = frameOfPager;
    this.openButton = openButton;
    this.priceLayout = priceLayout;
    this.promoCard = promoCard;
    this.promoCloudImage = promoCloudImage;
    this.rootView = rootView;
    this.subText = subText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPremiumCloudPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumCloudPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because inflating with true would return the parent, and
    // bind must receive the layout's own root; the parent only supplies layout params, and
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.dialog_premium_cloud_promo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumCloudPromoBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error after the block can name it.
    int id;
    // A break skips the return. Checks run from closeBtn to title, so the first absent view in
    // that order is reported: with description and title both missing, description is named.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      AppCompatTextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.frameOfPager;
      ConstraintLayout frameOfPager = ViewBindings.findChildViewById(rootView, id);
      if (frameOfPager == null) {
        break missingId;
      }

      id = R.id.openButton;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      AppCompatTextView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promoCard;
      CardView promoCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      id = R.id.promoCloudImage;
      AppCompatImageView promoCloudImage = ViewBindings.findChildViewById(rootView, id);
      if (promoCloudImage == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another type fails with ClassCastException here,
      // after the first eight lookups have already passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.subText;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPremiumCloudPromoBinding(rootView_, closeBtn, description, discountedPrice,
          frameOfPager, openButton, priceLayout, promoCard, promoCloudImage, rootView_, subText,
          title);
    }
    // Uses the package:type/entry resource name in the message instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
