/*
 * Binds the item_multi_option_error layout: its root is cast to LinearLayoutCompat and its icon
 * button and text view are exposed as final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates, optionally attaches, and then hands the root to bind. bind
 * resolves icon first and text second, and returns only after both are found.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bratero.fieldsareameasure.R;

public final class ItemMultiOptionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatingActionButton icon;

  @NonNull
  public final AppCompatTextView text;

  private ItemMultiOptionErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton icon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiOptionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root carries no layout params from any container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiOptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_option_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiOptionErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      FloatingActionButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemMultiOptionErrorBinding((LinearLayoutCompat) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if icon resolves but text does not, id equals
    // R.id.text, and getResourceName yields its full package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
