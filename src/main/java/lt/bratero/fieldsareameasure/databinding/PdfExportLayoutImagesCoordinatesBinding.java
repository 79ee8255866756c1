/*
 * Gives typed access to the views of the pdf_export_layout_images_coordinates layout, so callers
 * can fill in its texts, images and scale bar without looking up IDs themselves. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up eighteen children by ID and
 * either returns an instance holding all of them or throws. The private constructor is reached
 * only from bind, and the root and pdfLayout fields refer to the same ConstraintLayout.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;

import lt.bratero.fieldsareameasure.R;

public final class PdfExportLayoutImagesCoordinatesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout,
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinatesField;

  @NonNull
  public final TextView coordinatesLat;

  @NonNull
  public final TextView coordinatesLng;

  @NonNull
  public final TextView coordinatesText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout distanceTextLayoutField;

  @NonNull
  public final ImageView famLogo;

  @NonNull
  public final LinearLayout fieldAreaField;

  @NonNull
  public final TextView fieldAreaText;

  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * Typed as a plain ImageView, so the map in this layout is whatever image a caller sets, not an
   * interactive map widget.
   */
  @NonNull
  public final ImageView mapView;

  @NonNull
  public final LinearLayout objectGroupField;

  @NonNull
  public final TextView objectGroupText;

  @NonNull
  public final LinearLayout objectTitleField;

  @NonNull
  public final TextView objectTitleText;

  /**
   * Not a separate child: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pdfLayout;

  @NonNull
  public final LinearLayout perimeterField;

  @NonNull
  public final TextView perimeterText;

  /**
   * The scale bar widget from the com.github.pengrad.mapscaleview library; bind requires it like
   * every other child.
   */
  @NonNull
  public final MapScaleView scaleView;

  private PdfExportLayoutImagesCoordinatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatesField, @NonNull TextView coordinatesLat,
      @NonNull TextView coordinatesLng, @NonNull TextView coordinatesText,
      @NonNull TextView distanceText, @NonNull LinearLayout distanceTextLayoutField,
      @NonNull ImageView famLogo, @NonNull LinearLayout fieldAreaField,
      @NonNull TextView fieldAreaText, @NonNull ConstraintLayout mapLayout,
      @NonNull ImageView mapView, @NonNull LinearLayout objectGroupField,
      @NonNull TextView objectGroupText, @NonNull LinearLayout objectTitleField,
      @NonNull TextView objectTitleText, @NonNull ConstraintLayout pdfLayout,
      @NonNull LinearLayout perimeterField, @NonNull TextView perimeterText,
      @NonNull MapScaleView scaleView) {
    this.rootView = rootView;
    this.coordinatesField = coordinatesField;
    this.coordinatesLat = coordinatesLat;
    this.coordinatesLng = coordinatesLng;
    this.coordinatesText = coordinatesText;
    this.distanceText = distanceText;
    this.distanceTextLayoutField = distanceTextLayoutField;
    this.famLogo = famLogo;
    this.fieldAreaField = fieldAreaField;
    this.fieldAreaText = fieldAreaText;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.objectGroupField = objectGroupField;
    this.objectGroupText = objectGroupText;
    this.objectTitleField = objectTitleField;
    this.objectTitleText = objectTitleText;
    this.pdfLayout = pdfLayout;
    this.perimeterField = perimeterField;
    this.perimeterText = perimeterText;
    this.scaleView = scaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportLayoutImagesCoordinatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no LayoutParams from any parent and
    // must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportLayoutImagesCoordinatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always refused here and done by hand below, so bind receives the layout's own root view
    // whatever the flag is.
    View root = inflater.inflate(R.layout.pdf_export_layout_images_coordinates, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportLayoutImagesCoordinatesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. If both
      // coordinates_lat and scaleView were absent, only coordinates_lat would be reported.
      id = R.id.coordinates_field;
      ConstraintLayout coordinatesField = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesField == null) {
        break missingId;
      }

      id = R.id.coordinates_lat;
      TextView coordinatesLat = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesLat == null) {
        break missingId;
      }

      id = R.id.coordinates_lng;
      TextView coordinatesLng = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesLng == null) {
        break missingId;
      }

      id = R.id.coordinates_text;
      TextView coordinatesText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.distance_text_layout_field;
      LinearLayout distanceTextLayoutField = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextLayoutField == null) {
        break missingId;
      }

      id = R.id.fam_logo;
      ImageView famLogo = ViewBindings.findChildViewById(rootView, id);
      if (famLogo == null) {
        break missingId;
      }

      id = R.id.field_area_field;
      LinearLayout fieldAreaField = ViewBindings.findChildViewById(rootView, id);
      if (fieldAreaField == null) {
        break missingId;
      }

      id = R.id.field_area_text;
      TextView fieldAreaText = ViewBindings.findChildViewById(rootView, id);
      if (fieldAreaText == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.object_group_field;
      LinearLayout objectGroupField = ViewBindings.findChildViewById(rootView, id);
      if (objectGroupField == null) {
        break missingId;
      }

      id = R.id.object_group_text;
      TextView objectGroupText = ViewBindings.findChildViewById(rootView, id);
      if (objectGroupText == null) {
        break missingId;
      }

      id = R.id.object_title_field;
      LinearLayout objectTitleField = ViewBindings.findChildViewById(rootView, id);
      if (objectTitleField == null) {
        break missingId;
      }

      id = R.id.object_title_text;
      TextView objectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (objectTitleText == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root. The cast throws ClassCastException if
      // the root of the given view is not a ConstraintLayout.
      ConstraintLayout pdfLayout = (ConstraintLayout) rootView;

      id = R.id.perimeter_field;
      LinearLayout perimeterField = ViewBindings.findChildViewById(rootView, id);
      if (perimeterField == null) {
        break missingId;
      }

      id = R.id.perimeter_text;
      TextView perimeterText = ViewBindings.findChildViewById(rootView, id);
      if (perimeterText == null) {
        break missingId;
      }

      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      return new PdfExportLayoutImagesCoordinatesBinding((ConstraintLayout) rootView,
          coordinatesField, coordinatesLat, coordinatesLng, coordinatesText, distanceText,
          distanceTextLayoutField, famLogo, fieldAreaField, fieldAreaText, mapLayout, mapView,
          objectGroupField, objectGroupText, objectTitleField, objectTitleText, pdfLayout,
          perimeterField, perimeterText, scaleView);
    }
    // getResourceName returns the full name in package:type/entry form, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example one ending in id/perimeter_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
