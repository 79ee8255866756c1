/*
 * Binds the group_create layout, whose root is a LinearLayout, to four required children: a name
 * EditText, a RelativeLayout, a plain View and a TextView. Both inflate overloads delegate to
 * bind, which looks up the children in order and throws NullPointerException naming the first
 * absent id instead of returning a partial binding.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class GroupCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final RelativeLayout proLayout;

  /**
   * Typed as plain View, so any view class found under R.id.select_color passes the lookup without
   * a cast failure.
   */
  @NonNull
  public final View selectColor;

  @NonNull
  public final TextView textView2;

  private GroupCreateBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText groupName, @NonNull final RelativeLayout proLayout,
      @NonNull final View selectColor, @NonNull final TextView textView2) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.proLayout = proLayout;
    this.selectColor = selectColor;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the root's layout params from that
    // parent and still returns the layout root itself.
    View root = inflater.inflate(R.layout.group_create, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Order is group_name, proLayout, select_color, textView2; if both select_color and textView2
    // are missing, only select_color is reported, because the block stops at the first failure.
    missingId: {
      id = R.id.group_name;
      EditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.proLayout;
      RelativeLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.select_color;
      View selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new GroupCreateBinding((LinearLayout) rootView, groupName, proLayout, selectColor,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
