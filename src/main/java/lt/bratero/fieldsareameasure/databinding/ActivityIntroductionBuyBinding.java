/*
 * Binds the activity_introduction_buy layout. inflate creates the view tree, and bind collects
 * eleven required descendants by ID plus the root itself, which also serves as drawerLayout. The
 * resulting instance holds final references, so code using it can read any of them without null
 * checks. Binding fails fast with a NullPointerException that names the first missing ID, or with
 * a ClassCastException if the root is not a ConstraintLayout.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ActivityIntroductionBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final MaterialTextView discountedPrice;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final LinearLayoutCompat featuresList;

  @NonNull
  public final ScrollView featuresListScroll;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final MaterialTextView purchasePrice;

  @NonNull
  public final MaterialButton purchaseProduct;

  @NonNull
  public final MaterialTextView purchaseTitle;

  /**
   * Bound as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View screen;

  @NonNull
  public final LinearLayoutCompat subscriptionOptionsLayout;

  @NonNull
  public final MaterialTextView trialPrice;

  private ActivityIntroductionBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull MaterialTextView discountedPrice,
      @NonNull ConstraintLayout drawerLayout, @NonNull LinearLayoutCompat featuresList,
      @NonNull ScrollView featuresListScroll, @NonNull AppCompatImageView illustration,
      @NonNull MaterialTextView purchasePrice, @NonNull MaterialButton purchaseProduct,
      @NonNull MaterialTextView purchaseTitle, @NonNull View screen,
      @NonNull LinearLayoutCompat subscriptionOptionsLayout,
      @NonNull MaterialTextView trialPrice) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.discountedPrice = discountedPrice;
    this.drawerLayout = drawerLayout;
    this.featuresList = featuresList;
    this.featuresListScroll = featuresListScroll;
    this.illustration = illustration;
    this.purchasePrice = purchasePrice;
    this.purchaseProduct = purchaseProduct;
    this.purchaseTitle = purchaseTitle;
    this.screen = screen;
    this.subscriptionOptionsLayout = subscriptionOptionsLayout;
    this.trialPrice = trialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the result is the layout's root, and adds
    // it to the parent manually below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_introduction_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, so the constructor is never reached and control
    // falls to the throw with id set to the missing view.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      MaterialTextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      // The drawerLayout cast just above runs partway through the sequence. A root that is not a
      // ConstraintLayout throws ClassCastException there, after closeBtn and discountedPrice were
      // found but before featuresList is looked up.
      id = R.id.featuresList;
      LinearLayoutCompat featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.featuresListScroll;
      ScrollView featuresListScroll = ViewBindings.findChildViewById(rootView, id);
      if (featuresListScroll == null) {
        break missingId;
      }

      id = R.id.illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.purchasePrice;
      MaterialTextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasePrice == null) {
        break missingId;
      }

      id = R.id.purchaseProduct;
      // The generic lookup is cast to MaterialButton at this assignment, so a view with this ID of
      // another type throws ClassCastException instead of being reported as missing.
      MaterialButton purchaseProduct = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProduct == null) {
        break missingId;
      }

      id = R.id.purchaseTitle;
      MaterialTextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      id = R.id.screen;
      View screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.subscriptionOptionsLayout;
      LinearLayoutCompat subscriptionOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionsLayout == null) {
        break missingId;
      }

      id = R.id.trialPrice;
      MaterialTextView trialPrice = ViewBindings.findChildViewById(rootView, id);
      if (trialPrice == null) {
        break missingId;
      }

      // The root was already cast for drawerLayout, so this cast cannot fail at this point, and
      // both references end up as the same object.
      return new ActivityIntroductionBuyBinding((ConstraintLayout) rootView, closeBtn,
          discountedPrice, drawerLayout, featuresList, featuresListScroll, illustration,
          purchasePrice, purchaseProduct, purchaseTitle, screen, subscriptionOptionsLayout,
          trialPrice);
    }
    // getResourceName turns the failing id into its package:type/entry form. For example, a
    // missing trialPrice gives a message ending in id/trialPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
