/*
 * Wraps the views of the item_group_select_option layout in a typed holder, so callers reach the
 * count text, the floating action button and the label text through fields instead of repeated ID
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind can also be called
 * on a tree built elsewhere; it finds each required child once and hands them to the private
 * constructor. The fields are final and set once, so a binding stays tied to the views it was
 * built from.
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

public final class ItemGroupSelectOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final FloatingActionButton icon;

  @NonNull
  public final AppCompatTextView text;

  private ItemGroupSelectOptionBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView count, @NonNull final FloatingActionButton icon,
      @NonNull final AppCompatTextView text) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.text = text;
  }

  /**
   * Returns the view that bind cast to LinearLayoutCompat, which is the top of the inflated
   * layout.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSelectOptionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSelectOptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached. Attaching happens only below, so when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.item_group_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSelectOptionBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the first absent
    // child. Lookups run in the order count, icon, text.
    missingId: {
      id = R.id.count;
      final AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      final FloatingActionButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      final AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayoutCompat; any other root type
      // throws ClassCastException.
      return new ItemGroupSelectOptionBinding((LinearLayoutCompat) rootView, count, icon, text);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
