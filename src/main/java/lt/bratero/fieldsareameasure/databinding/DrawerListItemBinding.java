/*
 * Binds the drawer_list_item layout to typed fields: a RelativeLayout row with an icon, text, a
 * badge, a notification count and a progress bar. inflate creates the row and delegates to bind.
 * bind resolves the five children by id in a fixed order and either constructs the binding or
 * throws, naming the first missing id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView text;

  private DrawerListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView badge,
      @NonNull AppCompatImageView icon, @NonNull TextView notificationCount,
      @NonNull ProgressBar progressIndicator, @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.notificationCount = notificationCount;
    this.progressIndicator = progressIndicator;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for detached rows, the same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run badge, icon, notificationCount, progressIndicator, then text. If both icon and
    // text are missing, the error names icon, because the block exits at the first null.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a RelativeLayout fails with
      // ClassCastException, and only after all five children were found.
      return new DrawerListItemBinding((RelativeLayout) rootView, badge, icon, notificationCount,
          progressIndicator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
