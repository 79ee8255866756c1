/*
 * Binds the views of the measures_list_item layout to typed fields. Each inflate overload ends in
 * bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * fourteen child views by id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming that id, so a binding is created only when every field can be
 * non-null. The root must be a RelativeLayout; it is kept privately and returned by getRoot. All
 * fields are final and set once, so a binding stays tied to one inflated row.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lt.bratero.fieldsareameasure.R;

public final class MeasuresListItemBinding implements ViewBinding {
  /**
   * The top-level view itself rather than a looked-up child; bind casts it instead of searching
   * for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final View checkBoxBackground;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView fieldPic;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final TextView itemGroup;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView parameter1;

  @NonNull
  public final TextView parameter2;

  @NonNull
  public final AppCompatImageView pictures;

  @NonNull
  public final AppCompatTextView proximity;

  @NonNull
  public final MaterialCardView proximityBox;

  @NonNull
  public final RelativeLayout thumbHolder;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument is present.
   */
  private MeasuresListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull View checkBoxBackground,
      @NonNull RelativeLayout checkBoxLayout, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatImageView fieldPic, @NonNull ProgressBar imageProgress,
      @NonNull TextView itemGroup, @NonNull TextView itemName, @NonNull TextView parameter1,
      @NonNull TextView parameter2, @NonNull AppCompatImageView pictures,
      @NonNull AppCompatTextView proximity, @NonNull MaterialCardView proximityBox,
      @NonNull RelativeLayout thumbHolder) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxBackground = checkBoxBackground;
    this.checkBoxLayout = checkBoxLayout;
    this.contentLayout = contentLayout;
    this.fieldPic = fieldPic;
    this.imageProgress = imageProgress;
    this.itemGroup = itemGroup;
    this.itemName = itemName;
    this.parameter1 = parameter1;
    this.parameter2 = parameter2;
    this.pictures = pictures;
    this.proximity = proximity;
    this.proximityBox = proximityBox;
    this.thumbHolder = thumbHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped and the view is left unattached.
   */
  @NonNull
  public static MeasuresListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasuresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards. The parent is
    // still passed so that LayoutParams are generated for it, and the returned view is the row
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.measures_list_item, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, as long as its root is a RelativeLayout
   * and it contains all fourteen ids.
   */
  @NonNull
  public static MeasuresListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in this fixed order, so when two views are absent only the earlier one is
    // reported. For example, if item_name and thumbHolder are both missing, the checks for
    // checkBox through item_group pass and the block exits with id set to item_name.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxBackground;
      View checkBoxBackground = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBackground == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fieldPic;
      AppCompatImageView fieldPic = ViewBindings.findChildViewById(rootView, id);
      if (fieldPic == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.item_group;
      TextView itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.parameter1;
      TextView parameter1 = ViewBindings.findChildViewById(rootView, id);
      if (parameter1 == null) {
        break missingId;
      }

      id = R.id.parameter2;
      TextView parameter2 = ViewBindings.findChildViewById(rootView, id);
      if (parameter2 == null) {
        break missingId;
      }

      id = R.id.pictures;
      AppCompatImageView pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.proximity;
      AppCompatTextView proximity = ViewBindings.findChildViewById(rootView, id);
      if (proximity == null) {
        break missingId;
      }

      id = R.id.proximityBox;
      MaterialCardView proximityBox = ViewBindings.findChildViewById(rootView, id);
      if (proximityBox == null) {
        break missingId;
      }

      id = R.id.thumbHolder;
      RelativeLayout thumbHolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbHolder == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all fourteen lookups succeed. A root of another
      // ViewGroup type that holds every child fails here with a ClassCastException rather than
      // with the message below.
      return new MeasuresListItemBinding((RelativeLayout) rootView, checkBox, checkBoxBackground,
          checkBoxLayout, contentLayout, fieldPic, imageProgress, itemGroup, itemName, parameter1,
          parameter2, pictures, proximity, proximityBox, thumbHolder);
    }
    // Turns the numeric id back into its resource name, so in the example above the message ends
    // in id/item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
