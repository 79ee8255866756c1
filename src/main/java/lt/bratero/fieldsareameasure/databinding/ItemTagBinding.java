/*
 * Binds the item_tag layout, a MaterialCardView root containing one MaterialTextView, tagText.
 * inflate passes the inflated root to bind, which requires tagText and otherwise throws a
 * NullPointerException with its resource name.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ItemTagBinding implements ViewBinding {
  /**
   * getRoot returns this typed as MaterialCardView, so callers get card-specific methods without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tagText;

  private ItemTagBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the exception after the block can name it. With a single
    // lookup, it is always R.id.tagText when the throw is reached.
    int id;
    missingId: {
      id = R.id.tagText;
      MaterialTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Casting to MaterialCardView throws ClassCastException if the bound view is some other
      // type, even when tagText was found.
      return new ItemTagBinding((MaterialCardView) rootView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
