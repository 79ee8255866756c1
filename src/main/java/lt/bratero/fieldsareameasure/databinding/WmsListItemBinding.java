/*
 * Holds typed references to the views of the wms_list_item layout: a LinearLayout root with a
 * checkbox, five image buttons, a group-name text, an inner LinearLayout and an AppCompatTextView
 * symbol. inflate builds the layout and passes its root to bind, which looks up all nine views by
 * id and throws if any one is absent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class WmsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final ImageButton listview;

  @NonNull
  public final ImageButton mapView;

  @NonNull
  public final AppCompatTextView symbol;

  @NonNull
  public final ImageButton visibility;

  /**
   * Private, so instances come only from bind, after each of the nine views has been found
   * non-null.
   */
  private WmsListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageButton delete, @NonNull ImageButton edit, @NonNull TextView groupName,
      @NonNull LinearLayout itemLinearLayout, @NonNull ImageButton listview,
      @NonNull ImageButton mapView, @NonNull AppCompatTextView symbol,
      @NonNull ImageButton visibility) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.delete = delete;
    this.edit = edit;
    this.groupName = groupName;
    this.itemLinearLayout = itemLinearLayout;
    this.listview = listview;
    this.mapView = mapView;
    this.symbol = symbol;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root without attaching it; attaching happens only
   * through addView below, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static WmsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so breaking out leaves it holding the first id not found;
    // the successful path returns inside the block.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The layout id is group_name while the field is groupName.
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

      id = R.id.symbol;
      AppCompatTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.visibility;
      ImageButton visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new WmsListItemBinding((LinearLayout) rootView, checkBox, delete, edit, groupName,
          itemLinearLayout, listview, mapView, symbol, visibility);
    }
    // The full resource name, for example one ending in id/symbol, makes the exception say which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
