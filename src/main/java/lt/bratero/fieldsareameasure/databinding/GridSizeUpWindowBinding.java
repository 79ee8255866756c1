/*
 * Holds typed references to the views of the grid_size_up_window layout, whose root is a CardView.
 * Both inflate overloads end in bind, which looks up thirteen required children by id beneath the
 * root and builds the binding only when all of them are found. The first id that is missing aborts
 * with a NullPointerException naming that resource. The views form four option groups (grid2,
 * grid3, grid4 and list), each with a ConstraintLayout container, an icon and a name text, plus
 * the table view.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.CommunismLinearLayout;

/**
 * The constructor is private, so instances come only from bind, which means every public field is
 * non-null on any binding a caller receives.
 */
public final class GridSizeUpWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout grid2Column;

  @NonNull
  public final AppCompatImageView grid2Icon;

  @NonNull
  public final AppCompatTextView grid2NameText;

  @NonNull
  public final ConstraintLayout grid3Column;

  @NonNull
  public final AppCompatImageView grid3Icon;

  @NonNull
  public final AppCompatTextView grid3NameText;

  @NonNull
  public final ConstraintLayout grid4Column;

  @NonNull
  public final AppCompatImageView grid4Icon;

  @NonNull
  public final AppCompatTextView grid4NameText;

  @NonNull
  public final ConstraintLayout gridList;

  @NonNull
  public final AppCompatImageView gridListIcon;

  @NonNull
  public final AppCompatTextView gridListNameText;

  @NonNull
  public final CommunismLinearLayout table;

  private GridSizeUpWindowBinding(@NonNull final CardView rootView,
      @NonNull final ConstraintLayout grid2Column,
      @NonNull final AppCompatImageView grid2Icon,
      @NonNull final AppCompatTextView grid2NameText,
      @NonNull final ConstraintLayout grid3Column,
      @NonNull final AppCompatImageView grid3Icon,
      @NonNull final AppCompatTextView grid3NameText,
      @NonNull final ConstraintLayout grid4Column,
      @NonNull final AppCompatImageView grid4Icon,
      @NonNull final AppCompatTextView grid4NameText,
      @NonNull final ConstraintLayout gridList,
      @NonNull final AppCompatImageView gridListIcon,
      @NonNull final AppCompatTextView gridListNameText,
      @NonNull final CommunismLinearLayout table) {
    // Plain assignments with no checks; nulls are already rejected in bind before this constructor
    // runs.
    this.rootView = rootView;
    this.grid2Column = grid2Column;
    this.grid2Icon = grid2Icon;
    this.grid2NameText = grid2NameText;
    this.grid3Column = grid3Column;
    this.grid3Icon = grid3Icon;
    this.grid3NameText = grid3NameText;
    this.grid4Column = grid4Column;
    this.grid4Icon = grid4Icon;
    this.grid4NameText = grid4NameText;
    this.gridList = gridList;
    this.gridListIcon = gridListIcon;
    this.gridListNameText = gridListNameText;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get a CardView without casting.
    return rootView;
  }

  @NonNull
  public static GridSizeUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSizeUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it while the result stays the layout's own root; attaching happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.grid_size_up_window, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSizeUpWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this block to the error code below, and the return inside
    // is the only normal exit. Lookups run in field order, so if grid2Icon is absent, id equals
    // R.id.grid2Icon at the break and only grid2Column has been found.
    missingId: {
      id = R.id.grid2Column;
      ConstraintLayout grid2Column = ViewBindings.findChildViewById(rootView, id);
      if (grid2Column == null) {
        break missingId;
      }

      id = R.id.grid2Icon;
      AppCompatImageView grid2Icon = ViewBindings.findChildViewById(rootView, id);
      if (grid2Icon == null) {
        break missingId;
      }

      id = R.id.grid2NameText;
      AppCompatTextView grid2NameText = ViewBindings.findChildViewById(rootView, id);
      if (grid2NameText == null) {
        break missingId;
      }

      id = R.id.grid3Column;
      ConstraintLayout grid3Column = ViewBindings.findChildViewById(rootView, id);
      if (grid3Column == null) {
        break missingId;
      }

      id = R.id.grid3Icon;
      AppCompatImageView grid3Icon = ViewBindings.findChildViewById(rootView, id);
      if (grid3Icon == null) {
        break missingId;
      }

      id = R.id.grid3NameText;
      AppCompatTextView grid3NameText = ViewBindings.findChildViewById(rootView, id);
      if (grid3NameText == null) {
        break missingId;
      }

      id = R.id.grid4Column;
      ConstraintLayout grid4Column = ViewBindings.findChildViewById(rootView, id);
      if (grid4Column == null) {
        break missingId;
      }

      id = R.id.grid4Icon;
      AppCompatImageView grid4Icon = ViewBindings.findChildViewById(rootView, id);
      if (grid4Icon == null) {
        break missingId;
      }

      id = R.id.grid4NameText;
      AppCompatTextView grid4NameText = ViewBindings.findChildViewById(rootView, id);
      if (grid4NameText == null) {
        break missingId;
      }

      id = R.id.gridList;
      ConstraintLayout gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.gridListIcon;
      AppCompatImageView gridListIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridListIcon == null) {
        break missingId;
      }

      id = R.id.gridListNameText;
      AppCompatTextView gridListNameText = ViewBindings.findChildViewById(rootView, id);
      if (gridListNameText == null) {
        break missingId;
      }

      id = R.id.table;
      CommunismLinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException, but only after all thirteen lookups have succeeded.
      return new GridSizeUpWindowBinding((CardView) rootView, grid2Column, grid2Icon, grid2NameText,
          grid3Column, grid3Icon, grid3NameText, grid4Column, grid4Icon, grid4NameText, gridList,
          gridListIcon, gridListNameText, table);
    }
    // Reached only through a break; turns the numeric id of the first missing view into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
