/*
 * Gives typed access to the seventeen required views of the activity_import_selection layout.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind finds each view by ID in a fixed order and, once all are present,
 * stores them with the root in final fields. Nothing is cached statically, so each call produces
 * an independent instance tied to one view tree. A missing ID ends binding with a
 * NullPointerException that names that resource.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateRecyclerView;
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapsList;

public final class ActivityImportSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView colorSelectLabel;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final EmptyStateRecyclerView fieldRecycler;

  @NonNull
  public final EmptyStateAnimateView fieldRecyclerListEmptyState;

  @NonNull
  public final MaterialTextView fileName;

  @NonNull
  public final LinearLayoutCompat fileSelection;

  @NonNull
  public final ThumbMapsList generatorView;

  @NonNull
  public final MaterialTextView importButton;

  @NonNull
  public final ProgressBar importProgress;

  @NonNull
  public final AppCompatImageView removeGroup;

  @NonNull
  public final LinearLayoutCompat selectColorLayout;

  @NonNull
  public final LinearLayoutCompat selectGroupLayout;

  /**
   * Bound as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View selectedColor;

  @NonNull
  public final MaterialTextView selectedGroup;

  @NonNull
  public final View separator;

  /**
   * This layout holds the appcompat Toolbar directly, not as a nested binding, so its children are
   * not exposed here.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Barrier is a ConstraintLayout helper, yet it is looked up and null-checked like the other
   * views, so the layout must declare it under this ID or binding fails.
   */
  @NonNull
  public final Barrier toolbarBarrier;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityImportSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView colorSelectLabel, @NonNull ConstraintLayout controlsContainer,
      @NonNull EmptyStateRecyclerView fieldRecycler,
      @NonNull EmptyStateAnimateView fieldRecyclerListEmptyState,
      @NonNull MaterialTextView fileName, @NonNull LinearLayoutCompat fileSelection,
      @NonNull ThumbMapsList generatorView, @NonNull MaterialTextView importButton,
      @NonNull ProgressBar importProgress, @NonNull AppCompatImageView removeGroup,
      @NonNull LinearLayoutCompat selectColorLayout,
      @NonNull LinearLayoutCompat selectGroupLayout, @NonNull View selectedColor,
      @NonNull MaterialTextView selectedGroup, @NonNull View separator,
      @NonNull Toolbar toolbar, @NonNull Barrier toolbarBarrier) {
    this.rootView = rootView;
    this.colorSelectLabel = colorSelectLabel;
    this.controlsContainer = controlsContainer;
    this.fieldRecycler = fieldRecycler;
    this.fieldRecyclerListEmptyState = fieldRecyclerListEmptyState;
    this.fileName = fileName;
    this.fileSelection = fileSelection;
    this.generatorView = generatorView;
    this.importButton = importButton;
    this.importProgress = importProgress;
    this.removeGroup = removeGroup;
    this.selectColorLayout = selectColorLayout;
    this.selectGroupLayout = selectGroupLayout;
    this.selectedColor = selectedColor;
    this.selectedGroup = selectedGroup;
    this.separator = separator;
    this.toolbar = toolbar;
    this.toolbarBarrier = toolbarBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the result is the layout's own root; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_import_selection, parent, false);
    if (attachToParent) {
      // Runs only when attaching, and needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both colorSelectLabel and
      // fileName were absent, only colorSelectLabel would be reported.
      id = R.id.colorSelectLabel;
      MaterialTextView colorSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectLabel == null) {
        break missingId;
      }

      id = R.id.controlsContainer;
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.fieldRecycler;
      EmptyStateRecyclerView fieldRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fieldRecycler == null) {
        break missingId;
      }

      id = R.id.fieldRecyclerListEmptyState;
      EmptyStateAnimateView fieldRecyclerListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (fieldRecyclerListEmptyState == null) {
        break missingId;
      }

      id = R.id.fileName;
      MaterialTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSelection;
      LinearLayoutCompat fileSelection = ViewBindings.findChildViewById(rootView, id);
      if (fileSelection == null) {
        break missingId;
      }

      id = R.id.generatorView;
      // The lookup is generic, so its result is cast to ThumbMapsList at the assignment. A view
      // with this ID but of another type throws ClassCastException rather than taking the
      // missing-view path.
      ThumbMapsList generatorView = ViewBindings.findChildViewById(rootView, id);
      if (generatorView == null) {
        break missingId;
      }

      id = R.id.importButton;
      MaterialTextView importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.importProgress;
      ProgressBar importProgress = ViewBindings.findChildViewById(rootView, id);
      if (importProgress == null) {
        break missingId;
      }

      id = R.id.removeGroup;
      AppCompatImageView removeGroup = ViewBindings.findChildViewById(rootView, id);
      if (removeGroup == null) {
        break missingId;
      }

      id = R.id.selectColorLayout;
      LinearLayoutCompat selectColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectColorLayout == null) {
        break missingId;
      }

      id = R.id.selectGroupLayout;
      LinearLayoutCompat selectGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupLayout == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      View selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      id = R.id.selectedGroup;
      MaterialTextView selectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBarrier;
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast also requires the layout's root
      // to be a ConstraintLayout.
      return new ActivityImportSelectionBinding((ConstraintLayout) rootView, colorSelectLabel,
          controlsContainer, fieldRecycler, fieldRecyclerListEmptyState, fileName, fileSelection,
          generatorView, importButton, importProgress, removeGroup, selectColorLayout,
          selectGroupLayout, selectedColor, selectedGroup, separator, toolbar, toolbarBarrier);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
