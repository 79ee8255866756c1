/*
 * Wraps the item_color layout, a MaterialCardView with no child views to look up, so the binding
 * holds only its root.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import lt.bratero.fieldsareameasure.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemColorBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is the only guard against a null view before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a MaterialCardView throws ClassCastException here.
    return new ItemColorBinding((MaterialCardView) rootView);
  }
}
