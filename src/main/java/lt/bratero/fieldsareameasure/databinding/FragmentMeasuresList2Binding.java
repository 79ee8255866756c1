/*
 * Binds the second measurements-list layout, giving typed access to two toolbars, a search field
 * with its clear button, filter and sort buttons, the list, its empty-state text, image and
 * container, and the top and bottom inset spacers. Either inflate path creates the layout from
 * fragment_measures_list2 and then runs bind on the new root. bind finds each required view below
 * the root and passes them all to the private constructor. Any view that can't be found stops
 * binding with an exception naming its ID, so a returned object always has every field set.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

/**
 * {@link ViewBinding} for {@code fragment_measures_list2.xml}.
 */
public final class FragmentMeasuresList2Binding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; bind casts the given view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own ID, apart from toolbar further down; since a view has one ID, the two fields
   * hold different views.
   */
  @NonNull
  public final MaterialToolbar actionToolbar;

  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final AppCompatImageView clearSearch;

  @NonNull
  public final TextView emptyView;

  /**
   * emptyView, emptyViewImage and emptyViewLayout each have their own ID and lookup, and every one
   * of them must be present for binding to succeed.
   */
  @NonNull
  public final AppCompatImageView emptyViewImage;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final LinearLayout filterLine;

  @NonNull
  public final RecyclerView measurementsRecyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputField;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchPadding;

  @NonNull
  public final AppCompatImageView sortButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CustomHeightView topInset;

  /**
   * Takes the views in the same order as the lookups in bind, alphabetical by field name; each
   * argument is stored unchanged.
   */
  private FragmentMeasuresList2Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialToolbar actionToolbar, @NonNull CustomHeightView bottomInset,
      @NonNull AppCompatImageView clearSearch, @NonNull TextView emptyView,
      @NonNull AppCompatImageView emptyViewImage, @NonNull LinearLayout emptyViewLayout,
      @NonNull AppCompatImageView filterButton, @NonNull LinearLayout filterLine,
      @NonNull RecyclerView measurementsRecyclerView, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputField, @NonNull View searchPadding,
      @NonNull AppCompatImageView sortButton, @NonNull MaterialToolbar toolbar,
      @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.actionToolbar = actionToolbar;
    this.bottomInset = bottomInset;
    this.clearSearch = clearSearch;
    this.emptyView = emptyView;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewLayout = emptyViewLayout;
    this.filterButton = filterButton;
    this.filterLine = filterLine;
    this.measurementsRecyclerView = measurementsRecyclerView;
    this.searchInput = searchInput;
    this.searchInputField = searchInputField;
    this.searchPadding = searchPadding;
    this.sortButton = sortButton;
    this.toolbar = toolbar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasuresList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasuresList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_measures_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasuresList2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss; for example, if both searchInput
    // and sortButton are absent, the error names searchInput because it is checked first.
    missingId: {
      id = R.id.actionToolbar;
      MaterialToolbar actionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionToolbar == null) {
        break missingId;
      }

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewImage;
      AppCompatImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterLine;
      LinearLayout filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }

      id = R.id.measurementsRecyclerView;
      RecyclerView measurementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (measurementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputField;
      TextInputLayout searchInputField = ViewBindings.findChildViewById(rootView, id);
      if (searchInputField == null) {
        break missingId;
      }

      id = R.id.searchPadding;
      // Even this plain placeholder is required; if it is absent, binding fails in the same way as
      // for any other view.
      View searchPadding = ViewBindings.findChildViewById(rootView, id);
      if (searchPadding == null) {
        break missingId;
      }

      id = R.id.sortButton;
      AppCompatImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A separate lookup from actionToolbar; a layout that holds only one of the two toolbar IDs
      // fails to bind.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // after every lookup has succeeded.
      return new FragmentMeasuresList2Binding((RelativeLayout) rootView, actionToolbar, bottomInset,
          clearSearch, emptyView, emptyViewImage, emptyViewLayout, filterButton, filterLine,
          measurementsRecyclerView, searchInput, searchInputField, searchPadding, sortButton,
          toolbar, topInset);
    }
    // The resource name comes in package:type/entry form, so a missing filterLine yields a message
    // ending in id/filterLine after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
