/*
 * Holds typed references into the item_all_unit_conversions layout: an icon, a title, a constraint
 * Barrier and a LinearLayout named converted. Unlike the other children, contentLayout is not
 * looked up; bind treats the root ConstraintLayout itself as that view, so contentLayout and
 * getRoot return the same object. The remaining four children are found in a fixed order, and the
 * first missing one aborts binding with its resource name.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class ItemAllUnitConversionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned by bind from the cast root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout converted;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Barrier titleBarrier;

  private ItemAllUnitConversionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout converted,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.converted = converted;
    this.icon = icon;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllUnitConversionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllUnitConversionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_unit_conversions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllUnitConversionsBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // ViewBindings.findChildViewById searches only below the root, which is why contentLayout came
    // from the cast above; id tracks the current lookup so the code after the labelled block knows
    // which view was missing.
    int id;
    missingId: {
      id = R.id.converted;
      LinearLayout converted = ViewBindings.findChildViewById(rootView, id);
      if (converted == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentLayout, so either field
      // reaches the item's container.
      return new ItemAllUnitConversionsBinding((ConstraintLayout) rootView, contentLayout,
          converted, icon, title, titleBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
