/*
 * Wraps the item_image layout, whose root is itself the image view, so getRoot and fieldImage
 * return the same object. inflate builds the view and passes it to bind, which does no child
 * lookups and only checks and casts the view it is given.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import lt.bratero.fieldsareameasure.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView fieldImage;

  private ItemImageBinding(@NonNull final AppCompatImageView rootView,
      @NonNull final AppCompatImageView fieldImage) {
    this.rootView = rootView;
    this.fieldImage = fieldImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_image, parent, false);
    // With attachToParent true, parent must be non-null, because the view is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull final View rootView) {
    // bind is public and may be called directly, so a null view is rejected up front, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is an AppCompatImageView; both fields
    // then refer to this one view.
    final AppCompatImageView fieldImage = (AppCompatImageView) rootView;

    return new ItemImageBinding((AppCompatImageView) rootView, fieldImage);
  }
}
