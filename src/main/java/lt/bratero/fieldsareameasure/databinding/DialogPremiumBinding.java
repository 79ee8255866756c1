/*
 * Binds the children of the dialog_premium layout into one holder, so callers reach each view
 * through a typed final field instead of repeated lookups. The two inflate methods build the view
 * tree from the layout resource and hand its root to bind. bind looks up every child ID under that
 * root in a fixed order and then builds the holder through the private constructor. If a child is
 * absent, bind stops at the first missing one and throws with that ID's resource name, so a
 * returned binding has every field set.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.PurchaseSkuItemView;
import lt.bratero.fieldsareameasure.views.components.customviewpager.AutoScrollViewPager;

public final class DialogPremiumBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same cast root for this field and for the public
   * rootView field, so both refer to one view.
   */
  private final ConstraintLayout rootView_;

  public final LinearLayout buyLayout;

  public final AppCompatImageView closeBtn;

  public final PurchaseSkuItemView ee1s;

  public final PurchaseSkuItemView ee2s;

  public final PurchaseSkuItemView ee3s;

  public final ViewPagerIndicator featurePageIndicator;

  public final AutoScrollViewPager featuresPager;

  public final ConstraintLayout frameOfPager;

  public final LinearLayout progressBar;

  public final CardView promoCard;

  public final MaterialButton purchaseProduct;

  public final ConstraintLayout rootView;

  public final MaterialTextView trialPrice;

  /**
   * Only bind calls this, after each lookup has returned a non-null view; the arguments are stored
   * without further checks.
   */
  private DialogPremiumBinding(ConstraintLayout rootView_, LinearLayout buyLayout,
      AppCompatImageView closeBtn, PurchaseSkuItemView ee1s, PurchaseSkuItemView ee2s,
      PurchaseSkuItemView ee3s, ViewPagerIndicator featurePageIndicator,
      AutoScrollViewPager featuresPager, ConstraintLayout frameOfPager, LinearLayout progressBar,
      CardView promoCard, MaterialButton purchaseProduct, ConstraintLayout rootView,
      MaterialTextView trialPrice) {
    this.rootView_ = rootView_;
    this.buyLayout = buyLayout;
    this.closeBtn = closeBtn;
    this.ee1s = ee1s;
    this.ee2s = ee2s;
    this.ee3s = ee3s;
    this.featurePageIndicator = featurePageIndicator;
    this.featuresPager = featuresPager;
    this.frameOfPager = frameOfPager;
    this.progressBar = progressBar;
    this.promoCard = promoCard;
    this.purchaseProduct = purchaseProduct;
    this.rootView = rootView;
    this.trialPrice = trialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that fit it, but attaching is
    // left to the addView below: inflating with true would return the parent, while bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when the labeled block is left by break
    // it names the view that was not found.
    int id;
    // Any break skips the return and falls through to the throw; lookups run in field order, so
    // the first missing ID is the one reported. For example, if closeBtn and trialPrice are both
    // absent, the message names closeBtn.
    missingId: {
      id = R.id.buyLayout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ee1s;
      PurchaseSkuItemView ee1s = ViewBindings.findChildViewById(rootView, id);
      if (ee1s == null) {
        break missingId;
      }

      id = R.id.ee2s;
      PurchaseSkuItemView ee2s = ViewBindings.findChildViewById(rootView, id);
      if (ee2s == null) {
        break missingId;
      }

      id = R.id.ee3s;
      PurchaseSkuItemView ee3s = ViewBindings.findChildViewById(rootView, id);
      if (ee3s == null) {
        break missingId;
      }

      id = R.id.featurePageIndicator;
      ViewPagerIndicator featurePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (featurePageIndicator == null) {
        break missingId;
      }

      id = R.id.featuresPager;
      AutoScrollViewPager featuresPager = ViewBindings.findChildViewById(rootView, id);
      if (featuresPager == null) {
        break missingId;
      }

      id = R.id.frameOfPager;
      ConstraintLayout frameOfPager = ViewBindings.findChildViewById(rootView, id);
      if (frameOfPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The root is cast rather than looked up, because it is the view passed in; a root that is
      // not a ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.trialPrice;
      MaterialTextView trialPrice = ViewBindings.findChildViewById(rootView, id);
      if (trialPrice == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root behind getRoot and the public
      // rootView field.
      return new DialogPremiumBinding(rootView_, buyLayout, closeBtn, ee1s, ee2s, ee3s,
          featurePageIndicator, featuresPager, frameOfPager, progressBar, promoCard, purchaseProduct,
          rootView_, trialPrice);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
