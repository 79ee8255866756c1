/*
 * Exposes the PDF export layout's root ConstraintLayout and its required children as final fields,
 * including a nested ToolbarBinding. The inflate overloads load activity_pdf_generator_2 and pass
 * the root to bind. bind performs fifteen id lookups in a fixed order, reuses the root as
 * pdfLayout, and builds the binding only when every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationLayout;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.MapTypeView;

public final class ActivityPdfGenerator2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorOkButton;

  @NonNull
  public final TextView exportLabel;

  @NonNull
  public final ProgressBar exportingProgressBar2;

  @NonNull
  public final CheckBox includeCoordinatesCheckBox;

  @NonNull
  public final CheckBox includePhotosCheckBox;

  @NonNull
  public final MapThumbGenerationLayout mapGenerationLayout;

  @NonNull
  public final TextView mapTypeLabel;

  @NonNull
  public final MapTypeView mapTypeSelect;

  /**
   * Not searched for: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout pdfLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MaterialButton savePdfButton;

  /**
   * A binding for the included toolbar layout, created by ToolbarBinding.bind on the view found
   * under id toolbar, rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Private; bind is the only caller and supplies every argument already checked for null.
   */
  private ActivityPdfGenerator2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull TextView cancelButton,
      @NonNull TextView errorMessage, @NonNull TextView errorOkButton,
      @NonNull TextView exportLabel, @NonNull ProgressBar exportingProgressBar2,
      @NonNull CheckBox includeCoordinatesCheckBox, @NonNull CheckBox includePhotosCheckBox,
      @NonNull MapThumbGenerationLayout mapGenerationLayout, @NonNull TextView mapTypeLabel,
      @NonNull MapTypeView mapTypeSelect, @NonNull ConstraintLayout pdfLayout,
      @NonNull TextView progressText, @NonNull MaterialButton savePdfButton,
      @NonNull ToolbarBinding toolbar, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.cancelButton = cancelButton;
    this.errorMessage = errorMessage;
    this.errorOkButton = errorOkButton;
    this.exportLabel = exportLabel;
    this.exportingProgressBar2 = exportingProgressBar2;
    this.includeCoordinatesCheckBox = includeCoordinatesCheckBox;
    this.includePhotosCheckBox = includePhotosCheckBox;
    this.mapGenerationLayout = mapGenerationLayout;
    this.mapTypeLabel = mapTypeLabel;
    this.mapTypeSelect = mapTypeSelect;
    this.pdfLayout = pdfLayout;
    this.progressText = progressText;
    this.savePdfButton = savePdfButton;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfGenerator2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfGenerator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; adding happens below so bind receives this layout's
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_pdf_generator_2, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException for a non-ConstraintLayout root, or with the
   * NullPointerException below for a missing child. Since lookups run in order, a tree lacking
   * both cancelButton and savePdfButton reports cancelButton.
   */
  @NonNull
  public static ActivityPdfGenerator2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view that was not
      // found.
      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorOkButton;
      TextView errorOkButton = ViewBindings.findChildViewById(rootView, id);
      if (errorOkButton == null) {
        break missingId;
      }

      id = R.id.exportLabel;
      TextView exportLabel = ViewBindings.findChildViewById(rootView, id);
      if (exportLabel == null) {
        break missingId;
      }

      id = R.id.exportingProgressBar2;
      ProgressBar exportingProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (exportingProgressBar2 == null) {
        break missingId;
      }

      id = R.id.includeCoordinatesCheckBox;
      CheckBox includeCoordinatesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (includeCoordinatesCheckBox == null) {
        break missingId;
      }

      id = R.id.includePhotosCheckBox;
      CheckBox includePhotosCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (includePhotosCheckBox == null) {
        break missingId;
      }

      id = R.id.mapGenerationLayout;
      // A view with this id must be a MapThumbGenerationLayout; a different class throws
      // ClassCastException on assignment instead of the missing-view error.
      MapThumbGenerationLayout mapGenerationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapGenerationLayout == null) {
        break missingId;
      }

      id = R.id.mapTypeLabel;
      TextView mapTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeLabel == null) {
        break missingId;
      }

      id = R.id.mapTypeSelect;
      MapTypeView mapTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSelect == null) {
        break missingId;
      }

      // Cast instead of lookup, placed between mapTypeSelect and progressText; an unsuitable root
      // type fails here after the earlier eleven lookups.
      ConstraintLayout pdfLayout = (ConstraintLayout) rootView;

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.savePdfButton;
      MaterialButton savePdfButton = ViewBindings.findChildViewById(rootView, id);
      if (savePdfButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure resolving the toolbar's own children is raised inside ToolbarBinding.bind, not
      // through this method's missing-id path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityPdfGenerator2Binding((ConstraintLayout) rootView, bottomInset, cancelButton,
          errorMessage, errorOkButton, exportLabel, exportingProgressBar2, includeCoordinatesCheckBox,
          includePhotosCheckBox, mapGenerationLayout, mapTypeLabel, mapTypeSelect, pdfLayout,
          progressText, savePdfButton, binding_toolbar, topInset);
    }
    // Converts the numeric id left by the last break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
