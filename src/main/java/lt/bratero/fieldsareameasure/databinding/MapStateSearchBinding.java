/*
 * Binds the search screen layout to typed view references. inflate builds the tree from
 * R.layout.map_state_search and hands its root to bind, which looks up eight child views by ID and
 * wraps them with the root in one immutable object. Callers either inflate a new tree or bind an
 * existing one, and both paths run the same checks. The constructor is reached only after every
 * lookup succeeds, so a returned binding never holds a null field; a missing child ends in an
 * exception that names it.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateRecyclerView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class MapStateSearchBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. bind casts it to ConstraintLayout, so a layout whose
     * root is another type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView aback;

    public final CustomHeightView bottomInsetSearch;

    public final MaterialTextView errorView;

    public final EmptyStateRecyclerView resultsItemsRecyclerView;

    public final AppCompatImageView searchBtn;

    public final AppCompatEditText searchInput;

    public final LinearLayoutCompat toolbar;

    public final CustomHeightView topInset;

    private MapStateSearchBinding(ConstraintLayout rootView, AppCompatImageView aback,
            CustomHeightView bottomInsetSearch, MaterialTextView errorView,
            EmptyStateRecyclerView resultsItemsRecyclerView, AppCompatImageView searchBtn,
            AppCompatEditText searchInput, LinearLayoutCompat toolbar, CustomHeightView topInset) {
        this.rootView = rootView;
        this.aback = aback;
        this.bottomInsetSearch = bottomInsetSearch;
        this.errorView = errorView;
        this.resultsItemsRecyclerView = resultsItemsRecyclerView;
        this.searchBtn = searchBtn;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.topInset = topInset;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's XML layout_ attributes get no LayoutParams, and the view
     * stays detached until the caller adds it somewhere.
     */
    public static MapStateSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapStateSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards, so bind sees the same tree
        // whichever flag is passed. With attachToParent true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.map_state_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block lets any failed lookup jump straight to the error path. id is set before
     * each lookup, so after a break it holds the first missing ID in this fixed order.
     */
    public static MapStateSearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.aback;
            // findChildViewById searches only the descendants of rootView, so an ID placed on the
            // root itself would not be found here.
            AppCompatImageView aback = ViewBindings.findChildViewById(rootView, id);
            if (aback == null) {
                break missingId;
            }
            id = R.id.bottomInsetSearch;
            CustomHeightView bottomInsetSearch = ViewBindings.findChildViewById(rootView, id);
            if (bottomInsetSearch == null) {
                break missingId;
            }
            id = R.id.errorView;
            MaterialTextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.resultsItemsRecyclerView;
            EmptyStateRecyclerView resultsItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (resultsItemsRecyclerView == null) {
                break missingId;
            }
            id = R.id.searchBtn;
            AppCompatImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }
            id = R.id.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.toolbar;
            LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.topInset;
            CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
            if (topInset == null) {
                break missingId;
            }
            return new MapStateSearchBinding((ConstraintLayout) rootView, aback, bottomInsetSearch,
                    errorView, resultsItemsRecyclerView, searchBtn, searchInput, toolbar, topInset);
        }
        // getResourceName turns the numeric ID into its package:type/entry form. For example, a
        // missing input field yields a message ending in id/searchInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
