/*
 * Binds the coordinate_list_more_window layout, rooted in a CardView, to thirteen typed views.
 * These are four ConstraintLayouts named copy, delete, duplicate and edit, four pairs of
 * DisableableImageView and DisableableTextView, and a CommunismLinearLayout. The inflate overloads
 * inflate the layout and pass it to bind, which resolves every id in field order before calling
 * the private constructor. An instance that comes back has all thirteen fields set, and the first
 * id not found makes bind throw.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.view.DisableableImageView;
import lt.bratero.fieldsareameasure.utils.view.DisableableTextView;
import lt.bratero.fieldsareameasure.views.components.CommunismLinearLayout;

public final class CoordinateListMoreWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * copy, delete, duplicate and edit are exposed as their ConstraintLayout containers rather than
   * as buttons, so callers act on the whole container view.
   */
  @NonNull
  public final ConstraintLayout copy;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout duplicate;

  @NonNull
  public final ConstraintLayout edit;

  /**
   * Icons and texts come in pairs (grid3, grid4, shareGroup, showInList), each view with its own
   * id, so either half of a pair being absent is enough to make bind fail.
   */
  @NonNull
  public final DisableableImageView grid3Icon;

  @NonNull
  public final DisableableTextView grid3NameText;

  @NonNull
  public final DisableableImageView grid4Icon;

  @NonNull
  public final DisableableTextView grid4NameText;

  @NonNull
  public final DisableableImageView shareGroupIcon;

  @NonNull
  public final DisableableTextView shareGroupText;

  @NonNull
  public final DisableableImageView showInListIcon;

  @NonNull
  public final DisableableTextView showInListText;

  @NonNull
  public final CommunismLinearLayout table;

  /**
   * Private, so bind is the only caller and supplies every view already checked for null.
   */
  private CoordinateListMoreWindowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout copy, @NonNull ConstraintLayout delete,
      @NonNull ConstraintLayout duplicate, @NonNull ConstraintLayout edit,
      @NonNull DisableableImageView grid3Icon, @NonNull DisableableTextView grid3NameText,
      @NonNull DisableableImageView grid4Icon, @NonNull DisableableTextView grid4NameText,
      @NonNull DisableableImageView shareGroupIcon, @NonNull DisableableTextView shareGroupText,
      @NonNull DisableableImageView showInListIcon, @NonNull DisableableTextView showInListText,
      @NonNull CommunismLinearLayout table) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.duplicate = duplicate;
    this.edit = edit;
    this.grid3Icon = grid3Icon;
    this.grid3NameText = grid3NameText;
    this.grid4Icon = grid4Icon;
    this.grid4NameText = grid4NameText;
    this.shareGroupIcon = shareGroupIcon;
    this.shareGroupText = shareGroupText;
    this.showInListIcon = showInListIcon;
    this.showInListText = showInListText;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinateListMoreWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the CardView gets no parent layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinateListMoreWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and
    // addView below attaches, so root stays the CardView rather than the parent.
    View root = inflater.inflate(R.layout.coordinate_list_more_window, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same id checks here as for a view passed in from outside.
    return bind(root);
  }

  @NonNull
  public static CoordinateListMoreWindowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.copy;
      // The order of lookups sets which id is reported: with copy and table both absent, the
      // message names copy.
      ConstraintLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ConstraintLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duplicate;
      ConstraintLayout duplicate = ViewBindings.findChildViewById(rootView, id);
      if (duplicate == null) {
        break missingId;
      }

      id = R.id.edit;
      ConstraintLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.grid3Icon;
      DisableableImageView grid3Icon = ViewBindings.findChildViewById(rootView, id);
      if (grid3Icon == null) {
        break missingId;
      }

      id = R.id.grid3NameText;
      DisableableTextView grid3NameText = ViewBindings.findChildViewById(rootView, id);
      if (grid3NameText == null) {
        break missingId;
      }

      id = R.id.grid4Icon;
      DisableableImageView grid4Icon = ViewBindings.findChildViewById(rootView, id);
      if (grid4Icon == null) {
        break missingId;
      }

      id = R.id.grid4NameText;
      DisableableTextView grid4NameText = ViewBindings.findChildViewById(rootView, id);
      if (grid4NameText == null) {
        break missingId;
      }

      id = R.id.shareGroupIcon;
      DisableableImageView shareGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareGroupIcon == null) {
        break missingId;
      }

      id = R.id.shareGroupText;
      DisableableTextView shareGroupText = ViewBindings.findChildViewById(rootView, id);
      if (shareGroupText == null) {
        break missingId;
      }

      id = R.id.showInListIcon;
      DisableableImageView showInListIcon = ViewBindings.findChildViewById(rootView, id);
      if (showInListIcon == null) {
        break missingId;
      }

      id = R.id.showInListText;
      DisableableTextView showInListText = ViewBindings.findChildViewById(rootView, id);
      if (showInListText == null) {
        break missingId;
      }

      id = R.id.table;
      CommunismLinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // Reached only when all thirteen views are found; the root must be a CardView, or this cast
      // throws ClassCastException.
      return new CoordinateListMoreWindowBinding((CardView) rootView, copy, delete, duplicate, edit,
          grid3Icon, grid3NameText, grid4Icon, grid4NameText, shareGroupIcon, shareGroupText,
          showInListIcon, showInListText, table);
    }
    // Resolves the failed id to a name such as "lt.bratero.fieldsareameasure:id/table" so the
    // exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, for a layout that lacks a required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
