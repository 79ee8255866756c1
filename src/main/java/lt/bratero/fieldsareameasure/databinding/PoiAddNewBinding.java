/*
 * Gives typed access to the views of the poi_add_new screen: title and description fields, a date
 * picker, the picture list with its add-photo button, the selected-group row, top and bottom inset
 * views and an included toolbar. The inflate methods build the tree and pass the root to bind.
 * bind looks up each child by ID in a fixed order, wraps the toolbar view in its own
 * ToolbarBinding, and returns an instance only when every lookup succeeds, otherwise it throws.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.adapters.pictures.LinearListView;
import lt.bratero.fieldsareameasure.views.components.DatePickerView;

public final class PoiAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final CardView addPhotoCardView;

  /**
   * A CustomHeightView, like topInset, whose height is controlled through that class rather than
   * through this binding.
   */
  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final EditText description;

  /**
   * The app's own LinearListView that holds the added pictures; the binding only stores the
   * reference.
   */
  @NonNull
  public final LinearListView picturesList;

  @NonNull
  public final AppCompatImageView selectedGroupColor;

  @NonNull
  public final LinearLayoutCompat selectedGroupLayout;

  @NonNull
  public final AppCompatTextView selectedGroupName;

  @NonNull
  public final EditText title;

  /**
   * Held as a ToolbarBinding rather than a raw View, because the toolbar view found in this layout
   * is bound again with its own binding class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomHeightView topInset;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances exist only through bind and every field is non-null.
   */
  private PoiAddNewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addPhoto,
      @NonNull CardView addPhotoCardView, @NonNull CustomHeightView bottomInset,
      @NonNull DatePickerView datePickerView, @NonNull EditText description,
      @NonNull LinearListView picturesList, @NonNull AppCompatImageView selectedGroupColor,
      @NonNull LinearLayoutCompat selectedGroupLayout, @NonNull AppCompatTextView selectedGroupName,
      @NonNull EditText title, @NonNull ToolbarBinding toolbar, @NonNull CustomHeightView topInset,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addPhotoCardView = addPhotoCardView;
    this.bottomInset = bottomInset;
    this.datePickerView = datePickerView;
    this.description = description;
    this.picturesList = picturesList;
    this.selectedGroupColor = selectedGroupColor;
    this.selectedGroupLayout = selectedGroupLayout;
    this.selectedGroupName = selectedGroupName;
    this.title = title;
    this.toolbar = toolbar;
    this.topInset = topInset;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent adds the root by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.poi_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAddNewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that the error after a break names the view that
    // failed.
    int id;
    // Each null result breaks out of this block. Views are checked in order, so addPhoto is
    // reported before any later missing view.
    missingId: {
      id = R.id.addPhoto;
      MaterialButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.addPhotoCardView;
      CardView addPhotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoCardView == null) {
        break missingId;
      }

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      // R.id.description is also used in PictureItemLayoutBinding and PoiMarkerWindowBinding. The
      // lookup is limited to this root, so the same ID in other layouts does not clash.
      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.picturesList;
      LinearListView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      id = R.id.selected_group_color;
      AppCompatImageView selectedGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupColor == null) {
        break missingId;
      }

      // The ID uses a capital L (selected_group_Layout), unlike its neighbours, and must match the
      // layout file exactly.
      id = R.id.selected_group_Layout;
      LinearLayoutCompat selectedGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupLayout == null) {
        break missingId;
      }

      id = R.id.selected_group_name;
      AppCompatTextView selectedGroupName = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupName == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a generic View because its children are bound separately below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before the remaining lookups, so bind can stop here before
      // topInset and the text labels are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PoiAddNewBinding((LinearLayout) rootView, addPhoto, addPhotoCardView, bottomInset,
          datePickerView, description, picturesList, selectedGroupColor, selectedGroupLayout,
          selectedGroupName, title, binding_toolbar, topInset, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by its full resource name as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
