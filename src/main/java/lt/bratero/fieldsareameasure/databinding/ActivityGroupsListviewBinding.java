/*
 * Connects the activity_groups_listview layout to typed view references. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up five required
 * descendants by ID and stores them, with the root, in final fields of a new instance. Whether a
 * caller inflates a fresh tree or binds an existing one, a missing view ends with a
 * NullPointerException that names the resource. The toolbar is held as a nested binding rather
 * than as a raw view.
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

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateRecyclerView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class ActivityGroupsListviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final EmptyStateAnimateView recyclerListEmptyState;

  @NonNull
  public final EmptyStateRecyclerView recyclerView;

  /**
   * Holds a nested binding built from the included toolbar view, so the toolbar's children are
   * reached through this object instead of through a plain View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomHeightView topInset;

  private ActivityGroupsListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset,
      @NonNull EmptyStateAnimateView recyclerListEmptyState,
      @NonNull EmptyStateRecyclerView recyclerView, @NonNull ToolbarBinding toolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.recyclerListEmptyState = recyclerListEmptyState;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent; a non-null parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_groups_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsListviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw below
    // with id still set to the missing view. Lookups stop at the first miss, so only one ID is
    // reported.
    missingId: {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind always receives a
      // non-null view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityGroupsListviewBinding((ConstraintLayout) rootView, bottomInset,
          recyclerListEmptyState, recyclerView, binding_toolbar, topInset);
    }
    // getResourceName returns the full package:type/entry name, so a missing recyclerView gives a
    // message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
