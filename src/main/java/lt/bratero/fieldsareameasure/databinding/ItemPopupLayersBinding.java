/*
 * Binds the item_popup_layers layout and exposes its ConstraintLayout root both through getRoot
 * and as the container field. It also exposes an icon image and a DisableableTextView name. bind
 * requires icon and then nameText beneath the root, and throws a NullPointerException naming the
 * first one absent.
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

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.view.DisableableTextView;

public final class ItemPopupLayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView. It is public, whereas rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DisableableTextView nameText;

  private ItemPopupLayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull DisableableTextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupLayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, leaving the detached root for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_layers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupLayersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even if both children exist. No id is assigned for this step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      // A null here leaves id at R.id.icon, so nameText is never searched and the message names
      // icon.
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameText;
      DisableableTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemPopupLayersBinding((ConstraintLayout) rootView, container, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
