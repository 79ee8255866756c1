/*
 * Binds the dialog_choose_units layout, whose root is a ConstraintLayout, to thirteen typed views,
 * among them a MaterialButtonToggleGroup with two MaterialButtons, a RecyclerView, an error
 * LinearLayoutCompat and several text views and LinearLayouts. Both inflate overloads create the
 * tree and end in bind. bind looks up twelve ids beneath the root, in a fixed order, and stops
 * with an exception at the first absent one. contentLayout is not looked up; it is the root view
 * itself, so it and getRoot refer to the same object.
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

public final class DialogChooseUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  /**
   * Same object as rootView; bind assigns both from the root view.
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

  private DialogChooseUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout doneButton, @NonNull AppCompatTextView doneButtonTxtView,
      @NonNull LinearLayoutCompat errorMessageLayout,
      @NonNull MaterialButtonToggleGroup imperialMetricSwitch,
      @NonNull MaterialButton imperialToggleButton, @NonNull AppCompatTextView message,
      @NonNull MaterialButton metricToggleButton, @NonNull AppCompatTextView title,
      @NonNull RecyclerView unitsRecyclerview) {
    this.rootView = rootView;
    this.buttonsBar = buttonsBar;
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
    return rootView;
  }

  /**
   * No parent, so the root's XML layout_ attributes have nothing to apply to until a caller adds
   * the view to a container.
   */
  @NonNull
  public static DialogChooseUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root even when parent is given; parent
    // is still used for layout parameters, and any attaching is done below.
    View root = inflater.inflate(R.layout.dialog_choose_units, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast for contentLayout and again for the
   * root field.
   */
  @NonNull
  public static DialogChooseUnitsBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the id being looked up when a break happens is still
    // readable after the block.
    int id;
    missingId: {
      id = R.id.buttonsBar;
      LinearLayout buttonsBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBar == null) {
        break missingId;
      }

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

      // Involves no lookup and no break; if the root is some other class, ClassCastException is
      // thrown here, before doneButton is searched.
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
      // The toggle group and its two buttons are each found directly under the root; neither
      // button is reached through imperialMetricSwitch.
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

      // Reached only after all twelve lookups returned views.
      return new DialogChooseUnitsBinding((ConstraintLayout) rootView, buttonsBar, cancel,
          cancelTxtView, contentLayout, doneButton, doneButtonTxtView, errorMessageLayout,
          imperialMetricSwitch, imperialToggleButton, message, metricToggleButton, title,
          unitsRecyclerview);
    }
    // Resolves the numeric id to a name like lt.bratero.fieldsareameasure:id/unitsRecyclerview, so
    // the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind or inflate never have to check
    // each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
