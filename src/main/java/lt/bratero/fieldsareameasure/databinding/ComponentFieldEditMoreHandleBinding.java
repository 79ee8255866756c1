/*
 * Binds the expandable field-edit action panel under a ConstraintLayout root. It holds seven
 * extended floating action buttons for field operations plus separate expand and collapse image
 * views. The inflate overloads create the view tree and pass its root to bind, which resolves all
 * nine children and builds the instance through the private constructor. Only these view
 * references are kept, so wiring the buttons and switching between expanded and collapsed states
 * is left to callers.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import lt.bratero.fieldsareameasure.R;

public final class ComponentFieldEditMoreHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven of the nine children share the type ExtendedFloatingActionButton, so confusing them
   * still compiles; each field is tied to its view only by the ID used in bind.
   */
  @NonNull
  public final ExtendedFloatingActionButton clone;

  /**
   * collapseBtn and expandBtn are distinct views with their own IDs, each looked up independently.
   */
  @NonNull
  public final AppCompatImageView collapseBtn;

  @NonNull
  public final ExtendedFloatingActionButton cutHole;

  @NonNull
  public final ExtendedFloatingActionButton cutToSurroundings;

  @NonNull
  public final ExtendedFloatingActionButton editCoordinates;

  @NonNull
  public final AppCompatImageView expandBtn;

  @NonNull
  public final ExtendedFloatingActionButton mergeFields;

  @NonNull
  public final ExtendedFloatingActionButton movePolygon;

  @NonNull
  public final ExtendedFloatingActionButton splitField2;

  /**
   * The root comes first, then the children in the same order bind looks them up. Because most
   * parameters share one type, the argument order in bind's return statement must line up with
   * this list exactly.
   */
  private ComponentFieldEditMoreHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton clone, @NonNull AppCompatImageView collapseBtn,
      @NonNull ExtendedFloatingActionButton cutHole,
      @NonNull ExtendedFloatingActionButton cutToSurroundings,
      @NonNull ExtendedFloatingActionButton editCoordinates,
      @NonNull AppCompatImageView expandBtn, @NonNull ExtendedFloatingActionButton mergeFields,
      @NonNull ExtendedFloatingActionButton movePolygon,
      @NonNull ExtendedFloatingActionButton splitField2) {
    this.rootView = rootView;
    this.clone = clone;
    this.collapseBtn = collapseBtn;
    this.cutHole = cutHole;
    this.cutToSurroundings = cutToSurroundings;
    this.editCoordinates = editCoordinates;
    this.expandBtn = expandBtn;
    this.mergeFields = mergeFields;
    this.movePolygon = movePolygon;
    this.splitField2 = splitField2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFieldEditMoreHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFieldEditMoreHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, so root is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.component_field_edit_more_handle, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFieldEditMoreHandleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // For example, a layout lacking cutHole passes the clone and collapseBtn checks, then exits at
    // cutHole, and the six later lookups never run.
    missingId: {
      id = R.id.clone;
      ExtendedFloatingActionButton clone = ViewBindings.findChildViewById(rootView, id);
      if (clone == null) {
        break missingId;
      }

      id = R.id.collapseBtn;
      AppCompatImageView collapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.cutHole;
      ExtendedFloatingActionButton cutHole = ViewBindings.findChildViewById(rootView, id);
      if (cutHole == null) {
        break missingId;
      }

      id = R.id.cutToSurroundings;
      ExtendedFloatingActionButton cutToSurroundings = ViewBindings.findChildViewById(rootView, id);
      if (cutToSurroundings == null) {
        break missingId;
      }

      id = R.id.editCoordinates;
      ExtendedFloatingActionButton editCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (editCoordinates == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      AppCompatImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.mergeFields;
      ExtendedFloatingActionButton mergeFields = ViewBindings.findChildViewById(rootView, id);
      if (mergeFields == null) {
        break missingId;
      }

      id = R.id.movePolygon;
      ExtendedFloatingActionButton movePolygon = ViewBindings.findChildViewById(rootView, id);
      if (movePolygon == null) {
        break missingId;
      }

      id = R.id.splitField2;
      ExtendedFloatingActionButton splitField2 = ViewBindings.findChildViewById(rootView, id);
      if (splitField2 == null) {
        break missingId;
      }

      // All nine children are non-null here; a root of any class other than ConstraintLayout
      // throws ClassCastException at the cast.
      return new ComponentFieldEditMoreHandleBinding((ConstraintLayout) rootView, clone,
          collapseBtn, cutHole, cutToSurroundings, editCoordinates, expandBtn, mergeFields,
          movePolygon, splitField2);
    }
    // Resolves the failed ID to its resource name for the message, which works because every ID
    // checked above is an R.id constant present in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
