/*
 * Binds one item_measure_card_property row under a ConstraintLayout root: two divider views and a
 * MaterialTextView named value. The inflate overloads create the tree and pass it to bind. bind
 * looks up the three children in order and throws, naming the first ID it cannot find, or else
 * hands them to the private constructor. The holder's fields are final, so it keeps pointing at
 * the views found at bind time.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ItemMeasureCardPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialTextView value;

  private ItemMeasureCardPropertyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerBottom, @NonNull final View dividerTop,
      @NonNull final MaterialTextView value) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureCardPropertyBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container; pass a parent
    // through the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureCardPropertyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false gives the root params that fit parent without attaching it.
    // attachToParent true then calls addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_measure_card_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureCardPropertyBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if dividerBottom exists but dividerTop does
    // not, the break leaves id at R.id.dividerTop and value is never searched.
    missingId: {
      id = R.id.dividerBottom;
      final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      final View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.value;
      // The result is cast to MaterialTextView on assignment; a different view class under this ID
      // throws ClassCastException instead of null.
      final MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Both dividers are plain View, so their order must
      // follow the constructor's parameters.
      return new ItemMeasureCardPropertyBinding((ConstraintLayout) rootView, dividerBottom,
          dividerTop, value);
    }
    // The resource name of the failed ID goes into the message so the missing view is
    // identifiable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
