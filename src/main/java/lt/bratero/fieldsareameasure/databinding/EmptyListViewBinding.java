/*
 * Binds the empty_list_view layout, a LinearLayout holding a text view and an image, to typed
 * fields. bind looks up the two children by id and reuses the root as emptyViewLayout. inflate
 * builds the tree and delegates to bind.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class EmptyListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final AppCompatImageView emptyViewImage;

  /**
   * Same object as the root returned by getRoot(); bind assigns it from the cast root rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout emptyViewLayout;

  private EmptyListViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull AppCompatImageView emptyViewImage, @NonNull LinearLayout emptyViewLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewLayout = emptyViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only shapes the layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Only two ids are searched. If emptyView is missing, the error names it and emptyViewImage is
    // never looked up.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewImage;
      AppCompatImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      // Cannot be missing, so it needs no null check. A root of another type throws
      // ClassCastException here.
      LinearLayout emptyViewLayout = (LinearLayout) rootView;

      return new EmptyListViewBinding((LinearLayout) rootView, emptyView, emptyViewImage,
          emptyViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
