/*
 * Gives typed access to the views of the dialog_premium_price_item_inactive layout, a LinearLayout
 * root holding six TextSwitcher children. inflate creates the tree, and bind finds each
 * TextSwitcher by ID under the root, stopping with an exception that names the first one not
 * found. Unlike the other fields, rootViewContent is not looked up: it is the root itself, so it
 * and getRoot return the same view.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogPremiumPriceItemInactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSwitcher olfPrice;

  @NonNull
  public final TextSwitcher periodName;

  @NonNull
  public final TextSwitcher periodNr;

  @NonNull
  public final TextSwitcher priceSavings;

  @NonNull
  public final TextSwitcher priceTag;

  @NonNull
  public final LinearLayout rootViewContent;

  @NonNull
  public final TextSwitcher userValue;

  /**
   * All arguments come from bind after null checks, and rootView and rootViewContent receive the
   * same LinearLayout.
   */
  private DialogPremiumPriceItemInactiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextSwitcher olfPrice, @NonNull TextSwitcher periodName,
      @NonNull TextSwitcher periodNr, @NonNull TextSwitcher priceSavings,
      @NonNull TextSwitcher priceTag, @NonNull LinearLayout rootViewContent,
      @NonNull TextSwitcher userValue) {
    this.rootView = rootView;
    this.olfPrice = olfPrice;
    this.periodName = periodName;
    this.periodNr = periodNr;
    this.priceSavings = priceSavings;
    this.priceTag = priceTag;
    this.rootViewContent = rootViewContent;
    this.userValue = userValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumPriceItemInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumPriceItemInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the layout's own root comes back for bind; the parent, if given,
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_premium_price_item_inactive, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumPriceItemInactiveBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.olfPrice;
      TextSwitcher olfPrice = ViewBindings.findChildViewById(rootView, id);
      if (olfPrice == null) {
        break missingId;
      }

      id = R.id.periodName;
      TextSwitcher periodName = ViewBindings.findChildViewById(rootView, id);
      if (periodName == null) {
        break missingId;
      }

      id = R.id.periodNr;
      TextSwitcher periodNr = ViewBindings.findChildViewById(rootView, id);
      if (periodNr == null) {
        break missingId;
      }

      id = R.id.priceSavings;
      TextSwitcher priceSavings = ViewBindings.findChildViewById(rootView, id);
      if (priceSavings == null) {
        break missingId;
      }

      id = R.id.priceTag;
      TextSwitcher priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      // The root is cast rather than found; a root that is not a LinearLayout throws
      // ClassCastException here, before userValue is checked.
      LinearLayout rootViewContent = (LinearLayout) rootView;

      id = R.id.userValue;
      TextSwitcher userValue = ViewBindings.findChildViewById(rootView, id);
      if (userValue == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts yield the same object
      // that rootViewContent holds.
      return new DialogPremiumPriceItemInactiveBinding((LinearLayout) rootView, olfPrice, periodName,
          periodNr, priceSavings, priceTag, rootViewContent, userValue);
    }
    // The first missing ID in lookup order is reported, so priceTag is named before userValue when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
