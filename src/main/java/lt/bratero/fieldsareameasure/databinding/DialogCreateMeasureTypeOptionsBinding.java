/*
 * Wraps the dialog_create_measure_type_options layout, whose five named children are all
 * ExtendedFloatingActionButton views, and exposes them as public final fields. The inflate methods
 * inflate the layout and hand its root to bind. bind looks each button up by id and either builds
 * the binding with all five present or throws, naming the first one that is missing.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import lt.bratero.fieldsareameasure.R;

public final class DialogCreateMeasureTypeOptionsBinding implements ViewBinding {
  /**
   * The root, cast to ConstraintLayout only when the constructor is called, after all five lookups
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton closeExpandable;

  @NonNull
  public final ExtendedFloatingActionButton startArea;

  @NonNull
  public final ExtendedFloatingActionButton startDistance;

  @NonNull
  public final ExtendedFloatingActionButton startImport;

  @NonNull
  public final ExtendedFloatingActionButton startPoi;

  private DialogCreateMeasureTypeOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton closeExpandable,
      @NonNull ExtendedFloatingActionButton startArea,
      @NonNull ExtendedFloatingActionButton startDistance,
      @NonNull ExtendedFloatingActionButton startImport,
      @NonNull ExtendedFloatingActionButton startPoi) {
    this.rootView = rootView;
    this.closeExpandable = closeExpandable;
    this.startArea = startArea;
    this.startDistance = startDistance;
    this.startImport = startImport;
    this.startPoi = startPoi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateMeasureTypeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateMeasureTypeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is returned. parent, when given,
    // supplies the root's layout parameters, and addView below attaches it if requested.
    View root = inflater.inflate(R.layout.dialog_create_measure_type_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field aliases the root here. The root's type is checked only by the final cast, which
   * throws ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  public static DialogCreateMeasureTypeOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeExpandable;
      // Each lookup sets id first, so when a button is missing the break leaves id naming that
      // button. For example, a missing startImport is reported as package:id/startImport.
      ExtendedFloatingActionButton closeExpandable = ViewBindings.findChildViewById(rootView, id);
      if (closeExpandable == null) {
        break missingId;
      }

      id = R.id.startArea;
      ExtendedFloatingActionButton startArea = ViewBindings.findChildViewById(rootView, id);
      if (startArea == null) {
        break missingId;
      }

      id = R.id.startDistance;
      ExtendedFloatingActionButton startDistance = ViewBindings.findChildViewById(rootView, id);
      if (startDistance == null) {
        break missingId;
      }

      id = R.id.startImport;
      ExtendedFloatingActionButton startImport = ViewBindings.findChildViewById(rootView, id);
      if (startImport == null) {
        break missingId;
      }

      id = R.id.startPoi;
      ExtendedFloatingActionButton startPoi = ViewBindings.findChildViewById(rootView, id);
      if (startPoi == null) {
        break missingId;
      }

      return new DialogCreateMeasureTypeOptionsBinding((ConstraintLayout) rootView,
          closeExpandable, startArea, startDistance, startImport, startPoi);
    }
    // Reached only through a break. It turns the int id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
