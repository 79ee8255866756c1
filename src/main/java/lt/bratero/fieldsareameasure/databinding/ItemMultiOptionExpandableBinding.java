/*
 * Binds the item_multi_option_expandable layout, whose root is a ConstraintLayout, and exposes
 * extraOptions, icon, mainItem, sortName and text. inflate passes the resulting root to bind,
 * which checks the four child views in turn and builds the binding only once all are found.
 * sortName is not looked up: it is the root itself, so getRoot() and sortName return the same
 * object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bratero.fieldsareameasure.R;

public final class ItemMultiOptionExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat extraOptions;

  @NonNull
  public final FloatingActionButton icon;

  @NonNull
  public final LinearLayoutCompat mainItem;

  /**
   * Holds the same ConstraintLayout instance as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout sortName;

  @NonNull
  public final AppCompatTextView text;

  private ItemMultiOptionExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat extraOptions, @NonNull FloatingActionButton icon,
      @NonNull LinearLayoutCompat mainItem, @NonNull ConstraintLayout sortName,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.extraOptions = extraOptions;
    this.icon = icon;
    this.mainItem = mainItem;
    this.sortName = sortName;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiOptionExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiOptionExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_option_expandable, parent, false);
    // Adding the root here, rather than letting the inflater attach it, keeps the returned view
    // equal to the inflated layout root. With attachToRoot true the inflater would return the
    // parent, and bind must cast the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiOptionExpandableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order extraOptions, icon, mainItem, text. The first null result leaves id
    // pointing at that view and exits to the throw.
    missingId: {
      id = R.id.extraOptions;
      LinearLayoutCompat extraOptions = ViewBindings.findChildViewById(rootView, id);
      if (extraOptions == null) {
        break missingId;
      }

      id = R.id.icon;
      FloatingActionButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainItem;
      LinearLayoutCompat mainItem = ViewBindings.findChildViewById(rootView, id);
      if (mainItem == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root view is the sortName view.
      // ViewBindings.findChildViewById searches only below the root, so it could not return it.
      ConstraintLayout sortName = (ConstraintLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemMultiOptionExpandableBinding((ConstraintLayout) rootView, extraOptions, icon,
          mainItem, sortName, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
