/*
 * Binds the popup_multiselect_group_search layout to typed fields. inflate builds the view tree,
 * adds it to a parent if asked, and passes the root to bind. bind looks up eleven required child
 * views by id and throws an exception naming the first one it cannot find. The root must be a
 * CardView, and getRoot returns it. Every field is final and set only through the private
 * constructor, so a binding never changes which views it points to.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Instances come only from bind, so every instance holds all eleven views, each non-null.
 */
public final class PopupMultiselectGroupSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView done;

  @NonNull
  public final LinearLayout searchActiveView;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final AppCompatImageView searchCloseIcon;

  @NonNull
  public final LinearLayout searchInactiveActiveView;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final AppCompatImageView selectAll;

  @NonNull
  public final LinearLayout selectAllButton;

  @NonNull
  public final AppCompatImageView selectAllIcon;

  @NonNull
  public final MaterialTextView selectAllText;

  @NonNull
  public final CommunismLinearLayout table;

  private PopupMultiselectGroupSearchBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView done, @NonNull LinearLayout searchActiveView,
      @NonNull LinearLayout searchButton, @NonNull AppCompatImageView searchCloseIcon,
      @NonNull LinearLayout searchInactiveActiveView, @NonNull TextInputEditText searchView,
      @NonNull AppCompatImageView selectAll, @NonNull LinearLayout selectAllButton,
      @NonNull AppCompatImageView selectAllIcon, @NonNull MaterialTextView selectAllText,
      @NonNull CommunismLinearLayout table) {
    this.rootView = rootView;
    this.done = done;
    this.searchActiveView = searchActiveView;
    this.searchButton = searchButton;
    this.searchCloseIcon = searchCloseIcon;
    this.searchInactiveActiveView = searchInactiveActiveView;
    this.searchView = searchView;
    this.selectAll = selectAll;
    this.selectAllButton = selectAllButton;
    this.selectAllIcon = selectAllIcon;
    this.selectAllText = selectAllText;
    this.table = table;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultiselectGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiselectGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only shapes the root's layout params
    // and inflate returns the layout root rather than parent; the addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.popup_multiselect_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiselectGroupSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error names exactly the view
    // that was missing.
    int id;
    // Views are checked in the fixed order below; if both searchView and table were absent, only
    // searchView would be reported, because the search stops at the first miss.
    missingId: {
      id = R.id.done;
      MaterialTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.searchActiveView;
      LinearLayout searchActiveView = ViewBindings.findChildViewById(rootView, id);
      if (searchActiveView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchCloseIcon;
      AppCompatImageView searchCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseIcon == null) {
        break missingId;
      }

      id = R.id.searchInactiveActiveView;
      LinearLayout searchInactiveActiveView = ViewBindings.findChildViewById(rootView, id);
      if (searchInactiveActiveView == null) {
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

      id = R.id.selectAllButton;
      LinearLayout selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.selectAllIcon;
      AppCompatImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.selectAllText;
      MaterialTextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.table;
      CommunismLinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new PopupMultiselectGroupSearchBinding((CardView) rootView, done, searchActiveView,
          searchButton, searchCloseIcon, searchInactiveActiveView, searchView, selectAll,
          selectAllButton, selectAllIcon, selectAllText, table);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, for
    // example with entry searchView, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
