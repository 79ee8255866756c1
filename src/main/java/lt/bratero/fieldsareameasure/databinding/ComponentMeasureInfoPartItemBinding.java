/*
 * Binds a small item layout to typed fields: a ConstraintLayout root with a caption text, an icon
 * and a message text. inflate builds the view tree from the resource and passes it to bind. bind
 * must find all three children before the private constructor runs, so no field of a returned
 * binding is null.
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

/**
 * @see lt.bratero.fieldsareameasure.R.layout#component_measure_info_part_item
 */
public final class ComponentMeasureInfoPartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView message;

  private ComponentMeasureInfoPartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView caption, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.caption = caption;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMeasureInfoPartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMeasureInfoPartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_measure_info_part_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMeasureInfoPartItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order caption, icon, message, and only the first missing one is reported;
    // a layout lacking both icon and message names icon.
    missingId: {
      id = R.id.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast of the root is unchecked; a root of another type fails here with
      // ClassCastException, after all three lookups have passed.
      return new ComponentMeasureInfoPartItemBinding((ConstraintLayout) rootView, caption, icon,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
