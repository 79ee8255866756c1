/*
 * Wraps the inflated export layout and exposes its required views as final fields, so callers
 * reach them without repeated lookups. The inflate overloads load activity_jpg_export and pass its
 * root to bind. bind looks up seventeen children by id in a fixed order, binds the nested toolbar
 * through ToolbarBinding, and calls the private constructor only after every lookup succeeds. If
 * any id is absent, bind throws a NullPointerException naming the first missing resource, so a
 * finished binding never holds a null field.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.view.TouchInterceptorLinearLayout;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.CustomizedRangeSlider;
import lt.bratero.fieldsareameasure.views.components.settings.PreferenceItemView;

public final class ActivityJpgExportBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the same root for
   * contentLayout, so both fields refer to one object.
   */
  @NonNull
  private final TouchInterceptorLinearLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final CustomHeightView bottomInset2;

  /**
   * Not found by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final TouchInterceptorLinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView fieldSizeLabel;

  @NonNull
  public final AppCompatImageView focusMeasures;

  @NonNull
  public final PreferenceItemView imageSize;

  @NonNull
  public final CustomizedRangeSlider labelSizeSlider;

  @NonNull
  public final PreferenceItemView mapType;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final MapView mapviewGenerator;

  @NonNull
  public final AppCompatTextView markerSizeLabel;

  @NonNull
  public final CustomizedRangeSlider markerSizeSlider;

  @NonNull
  public final PreferenceItemView nameLabel;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final PreferenceItemView sizeLabel;

  @NonNull
  public final View spacer;

  /**
   * Holds a binding for the included toolbar layout rather than a view, so the toolbar's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private, so instances come only from bind, which passes each argument only after confirming it
   * is non-null; the constructor itself checks nothing.
   */
  private ActivityJpgExportBinding(@NonNull TouchInterceptorLinearLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull CustomHeightView bottomInset2,
      @NonNull TouchInterceptorLinearLayout contentLayout,
      @NonNull AppCompatTextView fieldSizeLabel, @NonNull AppCompatImageView focusMeasures,
      @NonNull PreferenceItemView imageSize, @NonNull CustomizedRangeSlider labelSizeSlider,
      @NonNull PreferenceItemView mapType, @NonNull MapView mapview,
      @NonNull MapView mapviewGenerator, @NonNull AppCompatTextView markerSizeLabel,
      @NonNull CustomizedRangeSlider markerSizeSlider, @NonNull PreferenceItemView nameLabel,
      @NonNull MaterialButton nextButton, @NonNull PreferenceItemView sizeLabel,
      @NonNull View spacer, @NonNull ToolbarBinding toolbar, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.bottomInset2 = bottomInset2;
    this.contentLayout = contentLayout;
    this.fieldSizeLabel = fieldSizeLabel;
    this.focusMeasures = focusMeasures;
    this.imageSize = imageSize;
    this.labelSizeSlider = labelSizeSlider;
    this.mapType = mapType;
    this.mapview = mapview;
    this.mapviewGenerator = mapviewGenerator;
    this.markerSizeLabel = markerSizeLabel;
    this.markerSizeSlider = markerSizeSlider;
    this.nameLabel = nameLabel;
    this.nextButton = nextButton;
    this.sizeLabel = sizeLabel;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public TouchInterceptorLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJpgExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJpgExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below so that bind always receives the
    // layout's own root; with attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_jpg_export, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree. A root that is not a TouchInterceptorLinearLayout ends in
   * ClassCastException. A missing child ends in the NullPointerException below, and because
   * lookups run in the order written, a layout lacking both bottomInset and spacer reports
   * bottomInset.
   */
  @NonNull
  public static ActivityJpgExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id whose
      // lookup returned null.
      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.bottomInset2;
      CustomHeightView bottomInset2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset2 == null) {
        break missingId;
      }

      // No lookup here; the root can only fail by type, which surfaces as ClassCastException
      // rather than the missing-view message.
      TouchInterceptorLinearLayout contentLayout = (TouchInterceptorLinearLayout) rootView;

      id = R.id.fieldSizeLabel;
      AppCompatTextView fieldSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldSizeLabel == null) {
        break missingId;
      }

      id = R.id.focusMeasures;
      AppCompatImageView focusMeasures = ViewBindings.findChildViewById(rootView, id);
      if (focusMeasures == null) {
        break missingId;
      }

      id = R.id.imageSize;
      PreferenceItemView imageSize = ViewBindings.findChildViewById(rootView, id);
      if (imageSize == null) {
        break missingId;
      }

      id = R.id.labelSizeSlider;
      CustomizedRangeSlider labelSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (labelSizeSlider == null) {
        break missingId;
      }

      id = R.id.mapType;
      PreferenceItemView mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.mapviewGenerator;
      MapView mapviewGenerator = ViewBindings.findChildViewById(rootView, id);
      if (mapviewGenerator == null) {
        break missingId;
      }

      id = R.id.markerSizeLabel;
      AppCompatTextView markerSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (markerSizeLabel == null) {
        break missingId;
      }

      id = R.id.markerSizeSlider;
      CustomizedRangeSlider markerSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (markerSizeSlider == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      PreferenceItemView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sizeLabel;
      PreferenceItemView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then handed to ToolbarBinding.bind, which resolves the toolbar's
      // children; a failure inside that call comes from there, not from the missing-id path.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityJpgExportBinding((TouchInterceptorLinearLayout) rootView, bottomInset,
          bottomInset2, contentLayout, fieldSizeLabel, focusMeasures, imageSize, labelSizeSlider,
          mapType, mapview, mapviewGenerator, markerSizeLabel, markerSizeSlider, nameLabel,
          nextButton, sizeLabel, spacer, binding_toolbar, topInset);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
