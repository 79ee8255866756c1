/*
 * Wraps the fragment_wms_list layout: six required views under a ConstraintLayout root, namely an
 * EmptyStateRecyclerView, an EmptyStateAnimateView, a save button, a toolbar and two
 * CustomHeightView fields. inflate builds the tree and passes it to bind, which looks up every id
 * and hands the views to the private constructor, or throws naming the first id not found.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateRecyclerView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class FragmentWmsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final EmptyStateAnimateView recyclerListEmptyState;

  @NonNull
  public final EmptyStateRecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Only bind calls this, once all six views have been found non-null.
   */
  private FragmentWmsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset,
      @NonNull EmptyStateAnimateView recyclerListEmptyState,
      @NonNull EmptyStateRecyclerView recyclerView, @NonNull MaterialButton saveButton,
      @NonNull MaterialToolbar toolbar, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.recyclerListEmptyState = recyclerListEmptyState;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attach is false so the step below controls it.
    View root = inflater.inflate(R.layout.fragment_wms_list, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so with recyclerView and toolbar both absent,
      // recyclerView is the one reported.
      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.recyclerListEmptyState;
      EmptyStateAnimateView recyclerListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListEmptyState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EmptyStateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentWmsListBinding((ConstraintLayout) rootView, bottomInset,
          recyclerListEmptyState, recyclerView, saveButton, toolbar, topInset);
    }
    // Only a break reaches this line, so id is the missing view's id, shown as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
