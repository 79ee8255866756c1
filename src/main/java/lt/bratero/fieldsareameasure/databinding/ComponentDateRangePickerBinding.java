/*
 * Wraps the date range picker layout and exposes its title and the start and end date and time
 * texts as typed fields of one ConstraintLayout root. Both inflate overloads lead into bind, which
 * resolves the five children and is the only caller of the private constructor. Apart from these
 * view references, nothing is stored.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ComponentDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateEnd;

  @NonNull
  public final MaterialTextView dateStart;

  @NonNull
  public final MaterialTextView timeEnd;

  @NonNull
  public final MaterialTextView timeStart;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ComponentDateRangePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateEnd, @NonNull MaterialTextView dateStart,
      @NonNull MaterialTextView timeEnd, @NonNull MaterialTextView timeStart,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment, so the caller must place getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root rather than the parent; here parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.component_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDateRangePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. A child found under the right ID but of a different view class
    // fails with ClassCastException at the assignment, not with the missing-ID message.
    missingId: {
      id = R.id.dateEnd;
      MaterialTextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateStart;
      MaterialTextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.timeEnd;
      MaterialTextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.timeStart;
      MaterialTextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ComponentDateRangePickerBinding((ConstraintLayout) rootView, dateEnd, dateStart,
          timeEnd, timeStart, titleLabel);
    }
    // id still holds the ID of the lookup that broke out, so the name resolved here is that
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
