/*
 * Binds the measurements-list layout with search, filter and sort controls, the list, and views
 * named for selecting all items, showing a selected count and sharing. Inflating creates the
 * layout and passes its root to bind, which finds every required view below that root in a fixed
 * order and hands them to the private constructor. Unlike the list2 binding in this package, it
 * holds no toolbars, inset spacers or empty-state views. A missing view stops binding with an
 * exception that names its ID.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.bratero.fieldsareameasure.R;

/**
 * {@link ViewBinding} for {@code fragment_measures_list.xml}.
 */
public final class FragmentMeasuresListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; bind casts the given view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearch;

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

  @NonNull
  public final View searchPadding;

  /**
   * A LinearLayout found by its own ID, separate from selectAllCheckBox, so the row and the
   * checkbox are two distinct views.
   */
  @NonNull
  public final LinearLayout selectAllButton;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView selectedCountView;

  @NonNull
  public final LinearLayout shareBar;

  /**
   * Typed as a LinearLayout, not a Button, so only LinearLayout and View methods apply to it
   * without a cast.
   */
  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final AppCompatImageView sortButton;

  /**
   * Takes the views in the same order that bind looks them up, alphabetical by field name; each is
   * stored unchanged.
   */
  private FragmentMeasuresListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clearSearch, @NonNull AppCompatImageView filterButton,
      @NonNull LinearLayout filterLine, @NonNull RecyclerView measurementsRecyclerView,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputField,
      @NonNull View searchPadding, @NonNull LinearLayout selectAllButton,
      @NonNull CheckBox selectAllCheckBox, @NonNull TextView selectedCountView,
      @NonNull LinearLayout shareBar, @NonNull LinearLayout shareButton,
      @NonNull AppCompatImageView sortButton) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.filterButton = filterButton;
    this.filterLine = filterLine;
    this.measurementsRecyclerView = measurementsRecyclerView;
    this.searchInput = searchInput;
    this.searchInputField = searchInputField;
    this.searchPadding = searchPadding;
    this.selectAllButton = selectAllButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectedCountView = selectedCountView;
    this.shareBar = shareBar;
    this.shareButton = shareButton;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasuresListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasuresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_measures_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasuresListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the first missing
    // view in this order, and the remaining views are skipped.
    missingId: {
      id = R.id.clearSearch;
      AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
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
      View searchPadding = ViewBindings.findChildViewById(rootView, id);
      if (searchPadding == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      LinearLayout selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      // Required like every other view here, so a layout without the checkbox fails to bind even
      // if the selectAllButton row was found.
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.selectedCountView;
      TextView selectedCountView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountView == null) {
        break missingId;
      }

      id = R.id.shareBar;
      LinearLayout shareBar = ViewBindings.findChildViewById(rootView, id);
      if (shareBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sortButton;
      AppCompatImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // after every lookup has succeeded.
      return new FragmentMeasuresListBinding((RelativeLayout) rootView, clearSearch, filterButton,
          filterLine, measurementsRecyclerView, searchInput, searchInputField, searchPadding,
          selectAllButton, selectAllCheckBox, selectedCountView, shareBar, shareButton, sortButton);
    }
    // The resource name comes in package:type/entry form, so a missing shareBar yields a message
    // ending in id/shareBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
