/*
 * Gives typed, direct access to the views of R.layout.activity_pdf_generator, so callers reach
 * them as fields instead of repeating id lookups. Callers get an instance in one of two ways:
 * inflate loads the layout and passes its root to bind, or they call bind on a root they inflated
 * themselves. bind looks up every required child by id in a fixed order and wraps the included
 * toolbar in its own ToolbarBinding. If any child is absent it throws a NullPointerException
 * naming the first missing id; otherwise it hands all views to the private constructor. The root
 * is exposed both through getRoot and as pdfLayout.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import lt.bratero.fieldsareameasure.R;

/**
 * Every field is final and is set once by the constructor, so a binding reflects the view tree as
 * it was at bind time. It is not refreshed if views are later removed or replaced.
 */
@SuppressWarnings("unchecked")
public final class ActivityPdfGeneratorBinding implements ViewBinding {
  /**
   * getRoot returns this object, and pdfLayout points at the very same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox coordinates;

  @NonNull
  public final CheckBox distanceView;

  @NonNull
  public final ImageView doneView;

  @NonNull
  public final ProgressBar exportingProgressBar;

  @NonNull
  public final CheckBox fieldArea;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * The map widget is taken from the layout as it stands. This binding calls none of its lifecycle
   * methods, so whoever owns the screen has to forward them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckBox objectGroup;

  @NonNull
  public final CheckBox objectTitleView;

  /**
   * This is the same object as rootView, not a separate child; bind casts the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout pdfLayout;

  @NonNull
  public final CheckBox perimeter;

  @NonNull
  public final CheckBox pictures;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button savePdfButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is a nested binding for the included toolbar layout, rather than a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null view before calling it.
   */
  private ActivityPdfGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox coordinates, @NonNull CheckBox distanceView, @NonNull ImageView doneView,
      @NonNull ProgressBar exportingProgressBar, @NonNull CheckBox fieldArea,
      @NonNull TextView itemNumber, @NonNull CardView mapCard,
      @NonNull ConstraintLayout mapLayout, @NonNull MapView mapView, @NonNull Button nextButton,
      @NonNull CheckBox objectGroup, @NonNull CheckBox objectTitleView,
      @NonNull ConstraintLayout pdfLayout, @NonNull CheckBox perimeter, @NonNull CheckBox pictures,
      @NonNull Button previousButton, @NonNull ProgressBar progressBar,
      @NonNull Button savePdfButton, @NonNull ScrollView scrollView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.coordinates = coordinates;
    this.distanceView = distanceView;
    this.doneView = doneView;
    this.exportingProgressBar = exportingProgressBar;
    this.fieldArea = fieldArea;
    this.itemNumber = itemNumber;
    this.mapCard = mapCard;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.nextButton = nextButton;
    this.objectGroup = objectGroup;
    this.objectTitleView = objectTitleView;
    this.pdfLayout = pdfLayout;
    this.perimeter = perimeter;
    this.pictures = pictures;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.savePdfButton = savePdfButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the XML root that need a parent to resolve are
    // ignored, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout parameters. If the
    // inflater attached the view itself, it would return the parent, and bind would search the
    // wrong root.
    View root = inflater.inflate(R.layout.activity_pdf_generator, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This also works on a root inflated elsewhere. The root must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityPdfGeneratorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order and stop at the first failure. For example, if both
    // distanceView and pictures are missing, the message names only distanceView.
    missingId: {
      id = R.id.coordinates;
      CheckBox coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      id = R.id.distanceView;
      CheckBox distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.doneView;
      ImageView doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      id = R.id.exportingProgressBar;
      ProgressBar exportingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (exportingProgressBar == null) {
        break missingId;
      }

      id = R.id.fieldArea;
      CheckBox fieldArea = ViewBindings.findChildViewById(rootView, id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.map_card;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.objectGroup;
      CheckBox objectGroup = ViewBindings.findChildViewById(rootView, id);
      if (objectGroup == null) {
        break missingId;
      }

      id = R.id.objectTitleView;
      CheckBox objectTitleView = ViewBindings.findChildViewById(rootView, id);
      if (objectTitleView == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only the root's descendants
      // and would never match the root's own id.
      ConstraintLayout pdfLayout = (ConstraintLayout) rootView;

      id = R.id.perimeter;
      CheckBox perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      id = R.id.pictures;
      CheckBox pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.savePdfButton;
      Button savePdfButton = ViewBindings.findChildViewById(rootView, id);
      if (savePdfButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because the included layout is passed to
      // ToolbarBinding.bind, which resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This line is reached only when every lookup succeeded, so no argument passed here is null.
      return new ActivityPdfGeneratorBinding((ConstraintLayout) rootView, coordinates, distanceView,
          doneView, exportingProgressBar, fieldArea, itemNumber, mapCard, mapLayout, mapView,
          nextButton, objectGroup, objectTitleView, pdfLayout, perimeter, pictures, previousButton,
          progressBar, savePdfButton, scrollView, binding_toolbar);
    }
    // This line is reached only through a break, with id holding the first missing view.
    // getResourceName turns it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
