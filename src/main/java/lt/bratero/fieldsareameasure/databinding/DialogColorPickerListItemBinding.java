/*
 * Binds the dialog_color_picker_list_item layout, a RelativeLayout root with one child,
 * colorBubbleView, which is held as a plain View. The inflate methods inflate the layout and then
 * call bind. bind looks up that child by id and throws a NullPointerException naming its resource
 * when it is absent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogColorPickerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers work with it through View methods or cast it themselves.
   */
  @NonNull
  public final View colorBubbleView;

  private DialogColorPickerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorBubbleView) {
    this.rootView = rootView;
    this.colorBubbleView = colorBubbleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attaching is left to addView below. addView throws if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_color_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorBubbleView;
      View colorBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (colorBubbleView == null) {
        break missingId;
      }

      return new DialogColorPickerListItemBinding((RelativeLayout) rootView, colorBubbleView);
    }
    // The only lookup is colorBubbleView, so reaching this line means the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
