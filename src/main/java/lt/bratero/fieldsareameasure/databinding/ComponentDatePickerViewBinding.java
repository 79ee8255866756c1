/*
 * Wraps an inflated date-and-time picker layout so callers reach its seven child views through
 * typed fields instead of repeated ID lookups. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * resolves every child once and is the only place the private constructor is called. No other
 * state is held, and getRoot returns the ConstraintLayout the children were found under.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ComponentDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind.
   */
  @NonNull
  public final LinearLayout dateSelectionButtonLayout;

  @NonNull
  public final View dateSubLine;

  @NonNull
  public final MaterialTextView dateValue;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout timeSelectionButtonLayout;

  @NonNull
  public final View timeSubLine;

  @NonNull
  public final MaterialTextView timeValue;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null,
   * which is what makes the non-null annotations hold.
   */
  private ComponentDatePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateSelectionButtonLayout, @NonNull View dateSubLine,
      @NonNull MaterialTextView dateValue, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout timeSelectionButtonLayout, @NonNull View timeSubLine,
      @NonNull MaterialTextView timeValue) {
    this.rootView = rootView;
    this.dateSelectionButtonLayout = dateSelectionButtonLayout;
    this.dateSubLine = dateSubLine;
    this.dateValue = dateValue;
    this.icon = icon;
    this.timeSelectionButtonLayout = timeSelectionButtonLayout;
    this.timeSubLine = timeSubLine;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout parameters from the layout file are not resolved
    // against any container and the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here even when attachToParent is true, because LayoutInflater would
    // otherwise return the parent rather than the layout root, and bind needs the root; the parent
    // still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.component_date_picker_view, parent, false);
    if (attachToParent) {
      // Adding happens after inflation so the returned binding still wraps the layout root;
      // addView appends it as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDatePickerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before every lookup so that after a break it still holds the ID that failed; for
    // example, if dateValue is absent the lookups stop there and the message names dateValue even
    // when timeValue is missing too.
    missingId: {
      id = R.id.dateSelectionButtonLayout;
      LinearLayout dateSelectionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionButtonLayout == null) {
        break missingId;
      }

      id = R.id.dateSubLine;
      View dateSubLine = ViewBindings.findChildViewById(rootView, id);
      if (dateSubLine == null) {
        break missingId;
      }

      id = R.id.dateValue;
      MaterialTextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.timeSelectionButtonLayout;
      LinearLayout timeSelectionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionButtonLayout == null) {
        break missingId;
      }

      id = R.id.timeSubLine;
      View timeSubLine = ViewBindings.findChildViewById(rootView, id);
      if (timeSubLine == null) {
        break missingId;
      }

      id = R.id.timeValue;
      MaterialTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new ComponentDatePickerViewBinding((ConstraintLayout) rootView,
          dateSelectionButtonLayout, dateSubLine, dateValue, icon, timeSelectionButtonLayout,
          timeSubLine, timeValue);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name so the
    // message identifies the view; throwing means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
