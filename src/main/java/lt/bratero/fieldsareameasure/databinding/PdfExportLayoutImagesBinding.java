/*
 * Binds the pdf_export_layout_images layout, whose only looked-up child is image1, and exposes the
 * ConstraintLayout root both through getRoot and as pdfLayout. Each inflate overload ends in bind,
 * which throws a NullPointerException naming image1 if it is absent.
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

public final class PdfExportLayoutImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final ConstraintLayout pdfLayout;

  private PdfExportLayoutImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image1, @NonNull ConstraintLayout pdfLayout) {
    this.rootView = rootView;
    this.image1 = image1;
    this.pdfLayout = pdfLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportLayoutImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportLayoutImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind receives the layout root. A true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.pdf_export_layout_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportLayoutImagesBinding bind(@NonNull View rootView) {
    // Holds the id under test, so after the break it names the missing view, which here can only
    // be image1.
    int id;
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The root is reused as pdfLayout instead of being looked up, so a ViewGroup root of another
      // type that holds image1 fails here with a ClassCastException.
      ConstraintLayout pdfLayout = (ConstraintLayout) rootView;

      return new PdfExportLayoutImagesBinding((ConstraintLayout) rootView, image1, pdfLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
