/*
 * Binds the views of the dialog_choose_units_dep layout to typed fields, so callers can reach them
 * without their own lookups. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind finds each required child by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that resource.
 * The root must be a ConstraintLayout because bind casts it, and rootView and contentLayout both
 * end up holding that same root object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import lt.bratero.fieldsareameasure.R;

public final class DialogChooseUnitsDepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  @NonNull
  public final LinearLayoutCompat errorMessageLayout;

  @NonNull
  public final MaterialButtonToggleGroup imperialMetricSwitch;

  @NonNull
  public final MaterialButton imperialToggleButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton metricToggleButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView unitsRecyclerview;

  private DialogChooseUnitsDepBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout doneButton, @NonNull AppCompatTextView doneButtonTxtView,
      @NonNull LinearLayoutCompat errorMessageLayout,
      @NonNull MaterialButtonToggleGroup imperialMetricSwitch,
      @NonNull MaterialButton imperialToggleButton, @NonNull AppCompatTextView message,
      @NonNull MaterialButton metricToggleButton, @NonNull AppCompatTextView title,
      @NonNull RecyclerView unitsRecyclerview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.contentLayout = contentLayout;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.errorMessageLayout = errorMessageLayout;
    this.imperialMetricSwitch = imperialMetricSwitch;
    this.imperialToggleButton = imperialToggleButton;
    this.message = message;
    this.metricToggleButton = metricToggleButton;
    this.title = title;
    this.unitsRecyclerview = unitsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static DialogChooseUnitsDepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUnitsDepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and a given parent still supplies its layout
    // parameters. Attaching happens only below, so if attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_choose_units_dep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUnitsDepBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the one error path below. id is set
    // before each lookup, so after a break it still holds the id that was missing. For example, if
    // cancel is present but cancelTxtView is absent, the break leaves id at R.id.cancelTxtView and
    // the message names that resource.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

      // No lookup happens here, because contentLayout is the root itself. The cast throws a
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.doneButton;
      LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonTxtView;
      AppCompatTextView doneButtonTxtView = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTxtView == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      LinearLayoutCompat errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.imperialMetricSwitch;
      MaterialButtonToggleGroup imperialMetricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imperialMetricSwitch == null) {
        break missingId;
      }

      id = R.id.imperialToggleButton;
      MaterialButton imperialToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (imperialToggleButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.metricToggleButton;
      MaterialButton metricToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (metricToggleButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitsRecyclerview;
      RecyclerView unitsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (unitsRecyclerview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned non-null views.
      return new DialogChooseUnitsDepBinding((ConstraintLayout) rootView, cancel, cancelTxtView,
          contentLayout, doneButton, doneButtonTxtView, errorMessageLayout, imperialMetricSwitch,
          imperialToggleButton, message, metricToggleButton, title, unitsRecyclerview);
    }
    // Runs only after a break from the block above. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
