/*
 * Gives typed access to the three views of one picture_item_layout row: a delete button, a
 * description field and a thumbnail. Both inflate methods create the row and pass it to bind. bind
 * looks up the three children in a fixed order and builds an instance only when all of them exist,
 * otherwise it throws with the missing ID's name.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class PictureItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteItemButton;

  @NonNull
  public final EditText description;

  @NonNull
  public final AppCompatImageView pictureSmallThumb;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private PictureItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteItemButton, @NonNull EditText description,
      @NonNull AppCompatImageView pictureSmallThumb) {
    this.rootView = rootView;
    this.deleteItemButton = deleteItemButton;
    this.description = description;
    this.pictureSmallThumb = pictureSmallThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams, so a caller that needs sizing from a container
    // should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the flag only decides whether the root is added to
    // the parent afterwards. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.picture_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it names the view that was not found.
    int id;
    missingId: {
      // Checked first, so if several views are missing the error names deleteItemButton.
      id = R.id.deleteItemButton;
      AppCompatImageView deleteItemButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemButton == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pictureSmallThumb;
      AppCompatImageView pictureSmallThumb = ViewBindings.findChildViewById(rootView, id);
      if (pictureSmallThumb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new PictureItemLayoutBinding((LinearLayout) rootView, deleteItemButton, description,
          pictureSmallThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing ID is turned into its resource name and reported as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
