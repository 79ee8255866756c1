/*
 * Binds the views of the groups-list layout to typed fields, so callers can reach the toolbar, the
 * two inset spacers, the list and its empty-state view without their own lookups. Callers either
 * inflate the layout, which then runs bind on the new root, or call bind on a view that already
 * holds this layout. Both paths end in the private constructor, which only stores the views it is
 * given. The finished object keeps fixed references to those views and to the root that getRoot
 * returns.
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

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateRecyclerView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * {@link ViewBinding} for {@code fragment_groups_list.xml}.
 */
public final class FragmentGroupsListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type; bind casts the given view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final EmptyStateAnimateView recyclerListEmptyState;

  @NonNull
  public final EmptyStateRecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Reachable only through bind, so each argument has already passed its null check and no field
   * is ever left null.
   */
  private FragmentGroupsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull EmptyStateAnimateView recyclerListEmptyState,
      @NonNull EmptyStateRecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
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
  public static FragmentGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_groups_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the first view in
    // this order that was not found below the root, and later views are not searched.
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
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentGroupsListBinding((ConstraintLayout) rootView, bottomInset,
          recyclerListEmptyState, recyclerView, toolbar, topInset);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing toolbar gives
    // a message ending in id/toolbar after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
