/*
 * Binds one item_measure_card_group row: a color image, a value text and two divider views under a
 * ConstraintLayout root. The inflate methods create the tree from the layout and pass it to bind.
 * bind finds the four children by ID in the order dividerBottom, dividerTop, groupColor, value,
 * and throws a NullPointerException naming the first one it cannot find. Only a fully resolved set
 * reaches the private constructor, so each public field refers to a view that was found.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ItemMeasureCardGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView groupColor;

  @NonNull
  public final MaterialTextView value;

  private ItemMeasureCardGroupBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerBottom, @NonNull final View dividerTop,
      @NonNull final AppCompatImageView groupColor, @NonNull final MaterialTextView value) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.groupColor = groupColor;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureCardGroupBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to build params from;
    // prefer the other overload when adding to a list or layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureCardGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets parent only to size the root; the add happens below when attachToParent is
    // true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_measure_card_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureCardGroupBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs. Any break skips the return and falls
    // through to the error path, with id still set to the lookup that failed.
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

      id = R.id.groupColor;
      final AppCompatImageView groupColor = ViewBindings.findChildViewById(rootView, id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.value;
      // The generic lookup result is cast to MaterialTextView at this assignment, so a view of
      // another class under R.id.value throws ClassCastException.
      final MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. dividerBottom and dividerTop are both plain View, so
      // their argument order must match the constructor's.
      return new ItemMeasureCardGroupBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          groupColor, value);
    }
    // For example, if groupColor is absent, id is R.id.groupColor here, and its resource name ends
    // the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
