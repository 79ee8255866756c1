/*
 * Binds the group_more_window layout, whose root is a CardView, to sixteen required children: five
 * ConstraintLayout containers (delete, edit, shareGroup, showInList, showInMap), ten
 * DisableableImageView and DisableableTextView icons and labels, and the table. The path is
 * inflate, then bind, then the private constructor. Bind checks each id in field order and gives
 * up at the first one that is missing, naming it in a NullPointerException. Once a binding is
 * returned, all of its fields are non-null.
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

public final class GroupMoreWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout edit;

  /**
   * Uses the same R.id.grid3Icon as GridSizeUpWindowBinding. Each bind searches only beneath its
   * own root, so the two layouts can share the id, but here the view must be a
   * DisableableImageView.
   */
  @NonNull
  public final DisableableImageView grid3Icon;

  @NonNull
  public final DisableableTextView grid3NameText;

  @NonNull
  public final DisableableImageView grid4Icon;

  @NonNull
  public final DisableableTextView grid4NameText;

  /**
   * Container for the share option; its icon and label are the two fields that follow, and
   * showInList and showInMap repeat the same pattern.
   */
  @NonNull
  public final ConstraintLayout shareGroup;

  @NonNull
  public final DisableableImageView shareGroupIcon;

  @NonNull
  public final DisableableTextView shareGroupText;

  @NonNull
  public final ConstraintLayout showInList;

  @NonNull
  public final DisableableImageView showInListIcon;

  @NonNull
  public final DisableableTextView showInListText;

  @NonNull
  public final ConstraintLayout showInMap;

  @NonNull
  public final DisableableImageView showInMapIcon;

  @NonNull
  public final DisableableTextView showInMapText;

  /**
   * Must be a CommunismLinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommunismLinearLayout table;

  private GroupMoreWindowBinding(@NonNull final CardView rootView,
      @NonNull final ConstraintLayout delete, @NonNull final ConstraintLayout edit,
      @NonNull final DisableableImageView grid3Icon,
      @NonNull final DisableableTextView grid3NameText,
      @NonNull final DisableableImageView grid4Icon,
      @NonNull final DisableableTextView grid4NameText,
      @NonNull final ConstraintLayout shareGroup,
      @NonNull final DisableableImageView shareGroupIcon,
      @NonNull final DisableableTextView shareGroupText,
      @NonNull final ConstraintLayout showInList,
      @NonNull final DisableableImageView showInListIcon,
      @NonNull final DisableableTextView showInListText,
      @NonNull final ConstraintLayout showInMap,
      @NonNull final DisableableImageView showInMapIcon,
      @NonNull final DisableableTextView showInMapText,
      @NonNull final CommunismLinearLayout table) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.grid3Icon = grid3Icon;
    this.grid3NameText = grid3NameText;
    this.grid4Icon = grid4Icon;
    this.grid4NameText = grid4NameText;
    this.shareGroup = shareGroup;
    this.shareGroupIcon = shareGroupIcon;
    this.shareGroupText = shareGroupText;
    this.showInList = showInList;
    this.showInListIcon = showInListIcon;
    this.showInListText = showInListText;
    this.showInMap = showInMap;
    this.showInMapIcon = showInMapIcon;
    this.showInMapText = showInMapText;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMoreWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMoreWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.group_more_window, parent, false);
    // The parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMoreWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Sixteen lookups run in the order of the fields. For example, if showInMapText is absent, the
    // fourteen earlier lookups succeed, the fifteenth breaks out with id set to
    // R.id.showInMapText, and table is never looked up.
    missingId: {
      id = R.id.delete;
      ConstraintLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ConstraintLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The lookup assigns to a DisableableImageView, so a plain image view under this id throws
      // ClassCastException instead of breaking out.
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

      id = R.id.shareGroup;
      ConstraintLayout shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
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

      id = R.id.showInList;
      ConstraintLayout showInList = ViewBindings.findChildViewById(rootView, id);
      if (showInList == null) {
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

      id = R.id.showInMap;
      ConstraintLayout showInMap = ViewBindings.findChildViewById(rootView, id);
      if (showInMap == null) {
        break missingId;
      }

      id = R.id.showInMapIcon;
      DisableableImageView showInMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (showInMapIcon == null) {
        break missingId;
      }

      id = R.id.showInMapText;
      DisableableTextView showInMapText = ViewBindings.findChildViewById(rootView, id);
      if (showInMapText == null) {
        break missingId;
      }

      id = R.id.table;
      CommunismLinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The root must be a CardView for this cast, which runs only after every lookup has
      // succeeded.
      return new GroupMoreWindowBinding((CardView) rootView, delete, edit, grid3Icon, grid3NameText,
          grid4Icon, grid4NameText, shareGroup, shareGroupIcon, shareGroupText, showInList,
          showInListIcon, showInListText, showInMap, showInMapIcon, showInMapText, table);
    }
    // Reached only through a break; the resource name makes the error identify the layout entry,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
