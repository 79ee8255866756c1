/*
 * Binds the content_picture_add layout, whose root is a LinearLayout, to three typed child views:
 * two LinearLayouts and a LinearListView. Both inflate overloads end in bind, which checks every
 * id before the private constructor runs. A returned instance therefore holds no null field, and a
 * layout missing one of the ids throws instead.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.adapters.pictures.LinearListView;

public final class ContentPictureAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPhoto;

  @NonNull
  public final LinearLayout addPicture;

  @NonNull
  public final LinearListView picturesList;

  private ContentPictureAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addPhoto,
      @NonNull LinearLayout addPicture, @NonNull LinearListView picturesList) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addPicture = addPicture;
    this.picturesList = picturesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params, and addView
    // below does the attaching, so root stays the inflated layout.
    View root = inflater.inflate(R.layout.content_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPictureAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Checked in the order addPhoto, addPicture, picturesList, and the first absent id is the
      // one reported.
      id = R.id.addPhoto;
      LinearLayout addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.addPicture;
      LinearLayout addPicture = ViewBindings.findChildViewById(rootView, id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.picturesList;
      LinearListView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContentPictureAddBinding((LinearLayout) rootView, addPhoto, addPicture,
          picturesList);
    }
    // Converts the failed id into its full resource name, so the message names the view instead of
    // showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
