/*
 * Wraps the language selection dialog layout, whose root is a ConstraintLayout, in a holder with
 * typed fields for its search view, recycler view, title, message, error layout and a bottom bar
 * with cancel and done containers and their labels. Both inflate overloads end in bind, which
 * looks up ten children by id. The private constructor runs only when all ten are found, so every
 * public field is non-null on a built instance. contentLayout is the root itself, so it and
 * getRoot return the same object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  /**
   * Same object as rootView, not a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  @NonNull
  public final LinearLayoutCompat errorMessageLayout;

  @NonNull
  public final AppCompatTextView message;

  /**
   * The AppCompat SearchView; a platform android.widget.SearchView under this id would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView unitsRecyclerview;

  private DialogSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout doneButton, @NonNull AppCompatTextView doneButtonTxtView,
      @NonNull LinearLayoutCompat errorMessageLayout, @NonNull AppCompatTextView message,
      @NonNull SearchView searchView, @NonNull AppCompatTextView title,
      @NonNull RecyclerView unitsRecyclerview) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.contentLayout = contentLayout;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.errorMessageLayout = errorMessageLayout;
    this.message = message;
    this.searchView = searchView;
    this.title = title;
    this.unitsRecyclerview = unitsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned and not the parent, which bind needs
    // as its search root.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups stop at the first absent id in this order; if searchView and unitsRecyclerview are
    // both missing, searchView is named.
    missingId: {
      id = R.id.buttonsBottomBar;
      // A view found under this id but of another class makes the typed assignment throw
      // ClassCastException rather than the missing-view report.
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

      // Runs after buttonsBottomBar, cancel and cancelTxtView are found and before the other seven
      // lookups, so a root that is not a ConstraintLayout fails here with ClassCastException
      // first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.doneButton;
      LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonTxtView;
      AppCompatTextView doneButtonTxtView = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTxtView == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      LinearLayoutCompat errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitsRecyclerview;
      RecyclerView unitsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (unitsRecyclerview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast of rootView here yields the same
      // object held as contentLayout.
      return new DialogSelectLanguageBinding((ConstraintLayout) rootView, buttonsBottomBar, cancel,
          cancelTxtView, contentLayout, doneButton, doneButtonTxtView, errorMessageLayout, message,
          searchView, title, unitsRecyclerview);
    }
    // id still holds the value of the lookup that returned null, so the message names the first
    // missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
