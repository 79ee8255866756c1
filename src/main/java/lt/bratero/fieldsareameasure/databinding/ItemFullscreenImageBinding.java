/*
 * Binds the item_fullscreen_image layout, whose root is a DispatchTryCatchRelativeLayout
 * containing a description TextView and a SubsamplingScaleImageView. The paintingGLayout field is
 * not searched for: bind takes the root itself for it, so paintingGLayout and getRoot refer to the
 * same view. Only description and painting_image are looked up, in that order, and the first
 * missing one stops binding with an exception naming it.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.adapters.pictures.DispatchTryCatchRelativeLayout;

public final class ItemFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final DispatchTryCatchRelativeLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView, set from the cast root inside bind.
   */
  @NonNull
  public final DispatchTryCatchRelativeLayout paintingGLayout;

  @NonNull
  public final SubsamplingScaleImageView paintingImage;

  private ItemFullscreenImageBinding(@NonNull DispatchTryCatchRelativeLayout rootView,
      @NonNull TextView description, @NonNull DispatchTryCatchRelativeLayout paintingGLayout,
      @NonNull SubsamplingScaleImageView paintingImage) {
    this.rootView = rootView;
    this.description = description;
    this.paintingGLayout = paintingGLayout;
    this.paintingImage = paintingImage;
  }

  @Override
  @NonNull
  public DispatchTryCatchRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Taken from the root instead of a child lookup; the cast throws ClassCastException if the
      // root is another type, before painting_image is even checked.
      DispatchTryCatchRelativeLayout paintingGLayout = (DispatchTryCatchRelativeLayout) rootView;

      id = R.id.painting_image;
      SubsamplingScaleImageView paintingImage = ViewBindings.findChildViewById(rootView, id);
      if (paintingImage == null) {
        break missingId;
      }

      return new ItemFullscreenImageBinding((DispatchTryCatchRelativeLayout) rootView, description,
          paintingGLayout, paintingImage);
    }
    // id is either R.id.description or R.id.painting_image here, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
