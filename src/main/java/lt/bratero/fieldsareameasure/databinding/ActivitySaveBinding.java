/*
 * Binds the views of R.layout.activity_save under a LinearLayout root, including the app's own
 * CustomHeightView, DatePickerView and LinearListView types. inflate loads the layout detached and
 * passes it to bind. bind finds each of the twelve required children by id in a fixed order and
 * wraps the included toolbar in a ToolbarBinding. It then either builds a binding with all-final
 * fields or throws a NullPointerException naming the first id it could not find.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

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

/**
 * Instances come only from bind through the private constructor, so every public field is
 * guaranteed non-null.
 */
@SuppressWarnings("unchecked")
public final class ActivitySaveBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so bind's cast throws ClassCastException if the layout's root
   * element is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final CardView addPhotoCardView;

  /**
   * findChildViewById returns its result through an unchecked generic cast, so the element with
   * this id must really be a CustomHeightView. Otherwise the assignment in bind throws
   * ClassCastException. The same applies to every typed field here.
   */
  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final DatePickerView datePickerView;

  /**
   * Field names are the ids in camel case with underscores dropped, so R.id.measure_id becomes
   * measureId.
   */
  @NonNull
  public final EditText measureId;

  @NonNull
  public final EditText measureName;

  @NonNull
  public final LinearListView picturesList;

  @NonNull
  public final AppCompatImageView selectedGroupColor;

  /**
   * The id keeps its capital L, as R.id.selected_group_Layout, while the field is
   * selectedGroupLayout.
   */
  @NonNull
  public final LinearLayoutCompat selectedGroupLayout;

  @NonNull
  public final AppCompatTextView selectedGroupName;

  /**
   * This is a nested binding over the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private ActivitySaveBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addPhoto,
      @NonNull CardView addPhotoCardView, @NonNull CustomHeightView bottomInset,
      @NonNull DatePickerView datePickerView, @NonNull EditText measureId,
      @NonNull EditText measureName, @NonNull LinearListView picturesList,
      @NonNull AppCompatImageView selectedGroupColor,
      @NonNull LinearLayoutCompat selectedGroupLayout, @NonNull AppCompatTextView selectedGroupName,
      @NonNull ToolbarBinding toolbar, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addPhotoCardView = addPhotoCardView;
    this.bottomInset = bottomInset;
    this.datePickerView = datePickerView;
    this.measureId = measureId;
    this.measureName = measureName;
    this.picturesList = picturesList;
    this.selectedGroupColor = selectedGroupColor;
    this.selectedGroupLayout = selectedGroupLayout;
    this.selectedGroupName = selectedGroupName;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that the returned view is the layout root, which bind needs.
    // Attaching, if requested, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup stops at the first failure. For example, if measure_name and topInset are both
    // missing, the message names only measure_name.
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

      id = R.id.measure_id;
      EditText measureId = ViewBindings.findChildViewById(rootView, id);
      if (measureId == null) {
        break missingId;
      }

      id = R.id.measure_name;
      EditText measureName = ViewBindings.findChildViewById(rootView, id);
      if (measureName == null) {
        break missingId;
      }

      id = R.id.picturesList;
      // The view must be the app's LinearListView type at this id, or the assignment throws
      // ClassCastException.
      LinearListView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      id = R.id.selected_group_color;
      AppCompatImageView selectedGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupColor == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, so it is bound before topInset is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or left the
      // block.
      return new ActivitySaveBinding((LinearLayout) rootView, addPhoto, addPhotoCardView,
          bottomInset, datePickerView, measureId, measureName, picturesList, selectedGroupColor,
          selectedGroupLayout, selectedGroupName, binding_toolbar, topInset);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
