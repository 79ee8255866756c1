/*
 * Looks up the views of the dialog_coordinates_list layout once and keeps them in public final
 * fields, so callers reach each widget by field instead of searching the tree again. Callers
 * either use one of the two inflate methods, which both end in bind, or pass an already inflated
 * root to bind directly. bind finds eighteen children by id and throws as soon as one is missing,
 * so an instance exists only when every child reference and the root are non-null. The root view
 * is shared by rootView and content.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class DialogCoordinatesListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as ConstraintLayout because bind casts it, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCoordinatesBar;

  @NonNull
  public final LinearLayout addManaul;

  @NonNull
  public final AppCompatTextView addManualText;

  @NonNull
  public final LinearLayout buttonsBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final MaterialButton cancelProgressButton;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  /**
   * Same object as rootView. The layout's root carries this id, so bind assigns it by cast instead
   * of by a child lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView coordinatesList;

  @NonNull
  public final LinearLayout coordinatesListProgressTint;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  @NonNull
  public final LinearLayoutCompat errorMessageLayout;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final AppCompatTextView scanTxtView;

  @NonNull
  public final AppCompatTextView title;

  private DialogCoordinatesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCoordinatesBar, @NonNull LinearLayout addManaul,
      @NonNull AppCompatTextView addManualText, @NonNull LinearLayout buttonsBar,
      @NonNull LinearLayout cancel, @NonNull MaterialButton cancelProgressButton,
      @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout content,
      @NonNull RecyclerView coordinatesList,
      @NonNull LinearLayout coordinatesListProgressTint, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView,
      @NonNull LinearLayoutCompat errorMessageLayout, @NonNull AppCompatTextView message,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView progressText,
      @NonNull LinearLayout scan, @NonNull AppCompatTextView scanTxtView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addCoordinatesBar = addCoordinatesBar;
    this.addManaul = addManaul;
    this.addManualText = addManualText;
    this.buttonsBar = buttonsBar;
    this.cancel = cancel;
    this.cancelProgressButton = cancelProgressButton;
    this.cancelTxtView = cancelTxtView;
    this.content = content;
    this.coordinatesList = coordinatesList;
    this.coordinatesListProgressTint = coordinatesListProgressTint;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.errorMessageLayout = errorMessageLayout;
    this.message = message;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.scan = scan;
    this.scanTxtView = scanTxtView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoordinatesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoordinatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. parent, when given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_coordinates_list, parent, false);
    // Attaching happens after inflation, so the returned binding always wraps the inflated root. A
    // true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree whose root must be a ConstraintLayout. Lookups run in
   * field order, and the first id not found ends the search, so only that one id is reported even
   * if several are absent.
   */
  @NonNull
  public static DialogCoordinatesListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    // Completing all lookups returns from inside the block instead.
    missingId: {
      id = R.id.addCoordinatesBar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when the id is absent or when rootView is not a ViewGroup.
      LinearLayout addCoordinatesBar = ViewBindings.findChildViewById(rootView, id);
      if (addCoordinatesBar == null) {
        break missingId;
      }

      id = R.id.addManaul;
      LinearLayout addManaul = ViewBindings.findChildViewById(rootView, id);
      if (addManaul == null) {
        break missingId;
      }

      id = R.id.addManualText;
      AppCompatTextView addManualText = ViewBindings.findChildViewById(rootView, id);
      if (addManualText == null) {
        break missingId;
      }

      id = R.id.buttonsBar;
      LinearLayout buttonsBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelProgressButton;
      MaterialButton cancelProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgressButton == null) {
        break missingId;
      }

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

      // No lookup is done here because the content id belongs to the root, which a child search
      // would not find. The cast throws ClassCastException if the root is some other type.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.coordinatesList;
      RecyclerView coordinatesList = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesList == null) {
        break missingId;
      }

      id = R.id.coordinatesListProgressTint;
      LinearLayout coordinatesListProgressTint = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesListProgressTint == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scanTxtView;
      AppCompatTextView scanTxtView = ViewBindings.findChildViewById(rootView, id);
      if (scanTxtView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed both as rootView and as content, so both fields refer to one object.
      return new DialogCoordinatesListBinding((ConstraintLayout) rootView, addCoordinatesBar,
          addManaul, addManualText, buttonsBar, cancel, cancelProgressButton, cancelTxtView,
          content, coordinatesList, coordinatesListProgressTint, doneButton, doneButtonTxtView,
          errorMessageLayout, message, progressBar, progressText, scan, scanTxtView, title);
    }
    // Example: if addCoordinatesBar is found but addManaul is not, id still holds R.id.addManaul.
    // getResourceName then yields a string of the form package:id/addManaul for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout does not match this binding. Callers never
    // receive a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
