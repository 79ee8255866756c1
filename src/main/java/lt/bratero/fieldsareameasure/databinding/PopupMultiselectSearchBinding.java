/*
 * Binds the popup_multiselect_search layout. inflate builds the tree and passes the root to bind,
 * which finds five child views by id (done, searchIcon, searchView, selectAll and table). It wraps
 * them with the CardView root in a binding whose fields never change. A missing view stops binding
 * with a NullPointerException that names its id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.CommunismLinearLayout;

/**
 * Only bind creates instances, so all five view fields are non-null whenever a binding exists.
 */
public final class PopupMultiselectSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView done;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final AppCompatImageView selectAll;

  @NonNull
  public final CommunismLinearLayout table;

  private PopupMultiselectSearchBinding(@NonNull CardView rootView, @NonNull MaterialTextView done,
      @NonNull AppCompatImageView searchIcon, @NonNull TextInputEditText searchView,
      @NonNull AppCompatImageView selectAll, @NonNull CommunismLinearLayout table) {
    this.rootView = rootView;
    this.done = done;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.selectAll = selectAll;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultiselectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiselectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and never the parent; the
    // manual addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_multiselect_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiselectSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done;
      MaterialTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      AppCompatImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.table;
      CommunismLinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The CardView cast happens only after every child is found, so a wrong root type shows up
      // as ClassCastException rather than as the missing-id error.
      return new PopupMultiselectSearchBinding((CardView) rootView, done, searchIcon, searchView,
          selectAll, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
