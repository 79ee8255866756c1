/*
 * Binds the account_stats_category_view layout, a LinearLayout root holding a title TextView and a
 * second LinearLayout named itemHolder. Both inflate overloads load the layout and pass the root
 * to bind, which finds the two children by id and fails with the resource name of the first one
 * absent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class AccountStatsCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate layout found below the root; the child lookup never matches the root itself, so the
   * root cannot stand in for it.
   */
  @NonNull
  public final LinearLayout itemHolder;

  @NonNull
  public final TextView titleTextView;

  private AccountStatsCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHolder, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemHolder = itemHolder;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountStatsCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountStatsCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_stats_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountStatsCategoryViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // itemHolder is checked first, so when both children are missing the message names
      // itemHolder, and titleTextView is reported only once itemHolder exists.
      id = R.id.itemHolder;
      LinearLayout itemHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemHolder == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException instead of the missing-view error.
      return new AccountStatsCategoryViewBinding((LinearLayout) rootView, itemHolder,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
