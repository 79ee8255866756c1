/*
 * Holds typed references to the children of the dialog_premium_promo layout, including a
 * RecyclerView, text views for price and trial price, a purchase button and a close image, all
 * inside a ConstraintLayout root. inflate creates the tree from the layout resource and hands its
 * root to bind. bind resolves twelve child IDs in a fixed order and only then calls the private
 * constructor. When a lookup returns null, the remaining lookups are skipped and bind throws with
 * the resource name of that ID, so a returned binding never carries a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class DialogPremiumPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView discountedPrice;

  @NonNull
  public final ConstraintLayout featuresLayout;

  /**
   * This binding sets no adapter or layout manager on the list; that is left to the code using the
   * binding.
   */
  @NonNull
  public final RecyclerView featuresRecyclerView;

  @NonNull
  public final ConstraintLayout frameOfPager;

  @NonNull
  public final AppCompatTextView moreBtn;

  @NonNull
  public final MaterialTextView priceLayout;

  @NonNull
  public final CardView promoCard;

  @NonNull
  public final MaterialButton purchaseProduct;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subText;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialTextView trialPrice;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private DialogPremiumPromoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView discountedPrice,
      @NonNull ConstraintLayout featuresLayout, @NonNull RecyclerView featuresRecyclerView,
      @NonNull ConstraintLayout frameOfPager, @NonNull AppCompatTextView moreBtn,
      @NonNull MaterialTextView priceLayout, @NonNull CardView promoCard,
      @NonNull MaterialButton purchaseProduct, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subText, @NonNull AppCompatTextView title,
      @NonNull MaterialTextView trialPrice) {
    this.rootView_ = rootView_;
    this.closeBtn = closeBtn;
    this.discountedPrice = discountedPrice;
    this.featuresLayout = featuresLayout;
    this.featuresRecyclerView = featuresRecyclerView;
    this.frameOfPager = frameOfPager;
    this.moreBtn = moreBtn;
    this.priceLayout = priceLayout;
    this.promoCard = promoCard;
    this.purchaseProduct = purchaseProduct;
    this.rootView = rootView;
    this.subText = subText;
    this.title = title;
    this.trialPrice = trialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPremiumPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root for bind, where true would
    // return the parent; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_premium_promo, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumPromoBinding bind(@NonNull View rootView) {
    // Always the ID of the current lookup; the error path after the block reads it.
    int id;
    // A break jumps past the return to the throw. Checks run in field order, so with
    // featuresRecyclerView and trialPrice both missing, featuresRecyclerView is the one reported.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      AppCompatTextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.featuresLayout;
      ConstraintLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.featuresRecyclerView;
      RecyclerView featuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecyclerView == null) {
        break missingId;
      }

      id = R.id.frameOfPager;
      ConstraintLayout frameOfPager = ViewBindings.findChildViewById(rootView, id);
      if (frameOfPager == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      AppCompatTextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      MaterialTextView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promoCard;
      CardView promoCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      id = R.id.purchaseProduct;
      MaterialButton purchaseProduct = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProduct == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the view passed in; a root of a different
      // type throws ClassCastException here.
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

      id = R.id.trialPrice;
      MaterialTextView trialPrice = ViewBindings.findChildViewById(rootView, id);
      if (trialPrice == null) {
        break missingId;
      }

      // The root is cast again for the private root, and rootView_ fills the public rootView
      // field, so both fields hold the same view.
      return new DialogPremiumPromoBinding((ConstraintLayout) rootView, closeBtn, discountedPrice,
          featuresLayout, featuresRecyclerView, frameOfPager, moreBtn, priceLayout, promoCard,
          purchaseProduct, rootView_, subText, title, trialPrice);
    }
    // Turns the int ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
