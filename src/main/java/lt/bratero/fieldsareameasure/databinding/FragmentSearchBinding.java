/*
 * Wraps the search screen layout so its seven required views are reached as final typed fields on
 * a LinearLayout root. inflate builds the view tree and passes it to bind, which finds each view
 * by id and hands them to the private constructor, or throws naming the first id it could not
 * find.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBackArrow;

  @NonNull
  public final Button buttonHistorySizeControl;

  @NonNull
  public final ImageButton buttonSearch;

  /**
   * Unlike the other fields, this one is found under the platform id android.R.id.empty, not an id
   * from the app's own R class.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ListView listSearch;

  @NonNull
  public final TextView textSearchTitle;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBackArrow, @NonNull Button buttonHistorySizeControl,
      @NonNull ImageButton buttonSearch, @NonNull TextView empty, @NonNull EditText inputSearch,
      @NonNull ListView listSearch, @NonNull TextView textSearchTitle) {
    this.rootView = rootView;
    this.buttonBackArrow = buttonBackArrow;
    this.buttonHistorySizeControl = buttonHistorySizeControl;
    this.buttonSearch = buttonSearch;
    this.empty = empty;
    this.inputSearch = inputSearch;
    this.listSearch = listSearch;
    this.textSearchTitle = textSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params suited
    // to it while the attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first view, in this order,
      // that was not found.
      id = R.id.button_back_arrow;
      ImageButton buttonBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackArrow == null) {
        break missingId;
      }

      id = R.id.button_history_size_control;
      Button buttonHistorySizeControl = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistorySizeControl == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list_search;
      ListView listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }

      id = R.id.text_search_title;
      TextView textSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSearchTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchBinding((LinearLayout) rootView, buttonBackArrow,
          buttonHistorySizeControl, buttonSearch, empty, inputSearch, listSearch, textSearchTitle);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
