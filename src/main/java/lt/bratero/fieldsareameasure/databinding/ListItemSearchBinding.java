/*
 * Binds one list_item_search row. inflate builds the row detached, and bind resolves its icon,
 * date and description views, returning only when all three exist. The nested checks try the views
 * in that order and update id before each lookup, so the failure path reports the first missing
 * view.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lt.bratero.fieldsareameasure.R;

/** Binding for list_item_search: one search history row. */
public final class ListItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  private ListItemSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView textDate, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textDate = textDate;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by hand afterwards, so an attached row
    // goes through bind exactly like a detached one. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchBinding bind(@NonNull View rootView) {
    int id = R.id.image_icon;
    ImageView imageIcon = rootView.findViewById(id);
    if (imageIcon != null) {
      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate != null) {
        id = R.id.text_description;
        TextView textDescription = rootView.findViewById(id);
        if (textDescription != null) {
          return new ListItemSearchBinding((LinearLayout) rootView, imageIcon, textDate,
              textDescription);
        }
      }
    }
    // This is reached only when a lookup returned null. If the icon and date exist but the
    // description does not, id is still R.id.text_description and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
