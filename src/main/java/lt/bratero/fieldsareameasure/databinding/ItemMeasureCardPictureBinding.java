/*
 * Binds the item_measure_card_picture layout, a MaterialCardView root holding one
 * AppCompatImageView. The inflate overloads build the card and pass it to bind. bind looks up the
 * image child and wraps both views; if the child is absent, it throws using the child's resource
 * name.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lt.bratero.fieldsareameasure.R;

public final class ItemMeasureCardPictureBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemMeasureCardPictureBinding(@NonNull final MaterialCardView rootView,
      @NonNull final AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureCardPictureBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the card's layout attributes are not turned into
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureCardPictureBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, the card is added to parent here, so parent must be non-null in
    // that case.
    final View root = inflater.inflate(R.layout.item_measure_card_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureCardPictureBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break can only mean imageView was not found, and id is then
      // R.id.imageView.
      id = R.id.imageView;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Unlike ItemImageBinding, the image here is a child
      // found by ID, not the root itself.
      return new ItemMeasureCardPictureBinding((MaterialCardView) rootView, imageView);
    }
    // Builds the exception message from the resource name of the ID that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
