/*
 * Binds the item_popup_layers_alpha layout: a ConstraintLayout root containing a seek bar, edit
 * and icon images, and a DisableableTextView name. The root is also exposed as sortName. bind
 * checks alphaSeekBar, edit, icon and nameText in that order and constructs the binding only when
 * all four are present, so callers never see a null field.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.view.DisableableTextView;

public final class ItemPopupLayersAlphaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar alphaSeekBar;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DisableableTextView nameText;

  /**
   * Refers to the root ConstraintLayout itself rather than to a child, so changes made through it
   * apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout sortName;

  private ItemPopupLayersAlphaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar alphaSeekBar, @NonNull AppCompatImageView edit,
      @NonNull AppCompatImageView icon, @NonNull DisableableTextView nameText,
      @NonNull ConstraintLayout sortName) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.edit = edit;
    this.icon = icon;
    this.nameText = nameText;
    this.sortName = sortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupLayersAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupLayersAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, layout_ attributes on the root have no container to build params from,
    // so they are not applied until the view is added somewhere.
    View root = inflater.inflate(R.layout.item_popup_layers_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupLayersAlphaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alphaSeekBar;
      AppCompatSeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // findChildViewById is generic. If the view under this id were not an AppCompatImageView,
      // the assignment would throw ClassCastException.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameText;
      DisableableTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      ConstraintLayout sortName = (ConstraintLayout) rootView;

      return new ItemPopupLayersAlphaBinding((ConstraintLayout) rootView, alphaSeekBar, edit, icon,
          nameText, sortName);
    }
    // Only reached after a break, with id set to the first of the four ids whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
