/*
 * Binds the navigation drawer layout, giving typed access to the account button, the buy-premium
 * container and its text, the top and bottom inset spacers and the drawer's list view. inflate
 * creates the layout from fragment_navigation_drawer and passes the root to bind, which looks up
 * each view below that root and gives them to the private constructor. A view that can't be found
 * stops binding with an exception naming its ID, so a returned object has every field set.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.account_button.AccountButton;

/**
 * {@link ViewBinding} for {@code fragment_navigation_drawer.xml}.
 */
public final class FragmentNavigationDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID account_button; the field drops the underscore, so resource searches must
   * use the underscored form.
   */
  @NonNull
  public final AccountButton accountButton;

  /**
   * Typed as a ConstraintLayout, so the whole container is what callers reach through this field.
   */
  @NonNull
  public final ConstraintLayout buyPremiumButton;

  @NonNull
  public final TextView buyPremiumText;

  @NonNull
  public final CustomHeightView drawerInsetBottom;

  @NonNull
  public final CustomHeightView drawerInsetTop;

  @NonNull
  public final ListView navigationDrawerList;

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull AccountButton accountButton, @NonNull ConstraintLayout buyPremiumButton,
      @NonNull TextView buyPremiumText, @NonNull CustomHeightView drawerInsetBottom,
      @NonNull CustomHeightView drawerInsetTop, @NonNull ListView navigationDrawerList) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.buyPremiumButton = buyPremiumButton;
    this.buyPremiumText = buyPremiumText;
    this.drawerInsetBottom = drawerInsetBottom;
    this.drawerInsetTop = drawerInsetTop;
    this.navigationDrawerList = navigationDrawerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order, and later views are not searched.
    missingId: {
      id = R.id.account_button;
      AccountButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.buyPremiumButton;
      ConstraintLayout buyPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumButton == null) {
        break missingId;
      }

      id = R.id.buyPremiumText;
      TextView buyPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumText == null) {
        break missingId;
      }

      id = R.id.drawerInsetBottom;
      CustomHeightView drawerInsetBottom = ViewBindings.findChildViewById(rootView, id);
      if (drawerInsetBottom == null) {
        break missingId;
      }

      id = R.id.drawerInsetTop;
      CustomHeightView drawerInsetTop = ViewBindings.findChildViewById(rootView, id);
      if (drawerInsetTop == null) {
        break missingId;
      }

      id = R.id.navigationDrawerList;
      ListView navigationDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerList == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, otherwise ClassCastException is thrown after
      // every lookup has succeeded.
      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, accountButton,
          buyPremiumButton, buyPremiumText, drawerInsetBottom, drawerInsetTop, navigationDrawerList);
    }
    // The resource name comes in package:type/entry form, so a missing account button yields a
    // message ending in id/account_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
