/*
 * Binds the groups_list_item layout, whose root is a LinearLayout, to nine required children: six
 * ImageButtons (delete, edit, listview, mapView, more, visibility), a color View, a name TextView
 * and an inner LinearLayout. Both inflate overloads end in bind, which checks each id in order and
 * throws NullPointerException for the first one absent. A binding is built only when all nine are
 * present.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class GroupsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton edit;

  /**
   * Plain View, so any view class under R.id.group_color satisfies the lookup.
   */
  @NonNull
  public final View groupColor;

  @NonNull
  public final TextView groupName;

  /**
   * Found by a lookup beneath the root, so it is a separate view from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final ImageButton listview;

  @NonNull
  public final ImageButton mapView;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ImageButton visibility;

  private GroupsListItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton delete, @NonNull final ImageButton edit,
      @NonNull final View groupColor, @NonNull final TextView groupName,
      @NonNull final LinearLayout itemLinearLayout, @NonNull final ImageButton listview,
      @NonNull final ImageButton mapView, @NonNull final ImageButton more,
      @NonNull final ImageButton visibility) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.groupColor = groupColor;
    this.groupName = groupName;
    this.itemLinearLayout = itemLinearLayout;
    this.listview = listview;
    this.mapView = mapView;
    this.more = more;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached, so the caller decides
    // whether and when the item enters the hierarchy.
    View root = inflater.inflate(R.layout.groups_list_item, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups follow field order, delete first and visibility last; a layout missing both edit and
    // more reports only edit.
    missingId: {
      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The id is snake_case (group_color) while the field is camelCase; a rename must change the
      // layout id, not the field name.
      id = R.id.group_color;
      View groupColor = ViewBindings.findChildViewById(rootView, id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.itemLinearLayout;
      LinearLayout itemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLinearLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ImageButton listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageButton mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.visibility;
      ImageButton visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException after the nine lookups.
      return new GroupsListItemBinding((LinearLayout) rootView, delete, edit, groupColor, groupName,
          itemLinearLayout, listview, mapView, more, visibility);
    }
    // Runs only after a break; reports the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
