/*
 * Binds a dialog_group_create layout with a ConstraintLayout root to fifteen public child fields,
 * each a required lookup by ID below the root. The inflate overloads build the view tree and hand
 * its root to bind. bind checks the children one after another. It then either builds the binding
 * through the private constructor or throws naming the first missing ID. Fields are final and set
 * only in the constructor, so a binding keeps referring to the tree it was made from.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogGroupCreateBinding implements ViewBinding {
  /**
   * The private root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: a layout without this Barrier fails bind, even though a
   * Barrier draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  /**
   * cancel2 and cancelTxtView2 have IDs separate from cancel and cancelTxtView, so the layout must
   * define both pairs for bind to succeed.
   */
  @NonNull
  public final LinearLayout cancel2;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final AppCompatTextView cancelTxtView2;

  @NonNull
  public final RecyclerView colorGrid;

  /**
   * Typed as plain View, so bind accepts any view class under this ID; the same holds for
   * selectColor.
   */
  @NonNull
  public final View coverScreen;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  @NonNull
  public final TextView groupHint;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final View selectColor;

  @NonNull
  public final TextView textView2;

  /**
   * Private; instances come only from bind, which passes it views already checked for null.
   */
  private DialogGroupCreateBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull LinearLayout cancel2, @NonNull AppCompatTextView cancelTxtView,
      @NonNull AppCompatTextView cancelTxtView2, @NonNull RecyclerView colorGrid,
      @NonNull View coverScreen, @NonNull AppCompatTextView dialogTitleTextView,
      @NonNull LinearLayout doneButton, @NonNull AppCompatTextView doneButtonTxtView,
      @NonNull TextView groupHint, @NonNull EditText groupName, @NonNull View selectColor,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancel2 = cancel2;
    this.cancelTxtView = cancelTxtView;
    this.cancelTxtView2 = cancelTxtView2;
    this.colorGrid = colorGrid;
    this.coverScreen = coverScreen;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.groupHint = groupHint;
    this.groupName = groupName;
    this.selectColor = selectColor;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false to keep the returned view the layout root; the manual addView then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For instance, if only group_name is absent, the first twelve lookups succeed, id is left at
   * R.id.group_name, and select_color and textView2 are never searched for.
   */
  @NonNull
  public static DialogGroupCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonsBottomBar;
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel2;
      LinearLayout cancel2 = ViewBindings.findChildViewById(rootView, id);
      if (cancel2 == null) {
        break missingId;
      }

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

      id = R.id.cancelTxtView2;
      AppCompatTextView cancelTxtView2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView2 == null) {
        break missingId;
      }

      id = R.id.colorGrid;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView colorGrid = ViewBindings.findChildViewById(rootView, id);
      if (colorGrid == null) {
        break missingId;
      }

      id = R.id.coverScreen;
      View coverScreen = ViewBindings.findChildViewById(rootView, id);
      if (coverScreen == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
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

      id = R.id.groupHint;
      TextView groupHint = ViewBindings.findChildViewById(rootView, id);
      if (groupHint == null) {
        break missingId;
      }

      id = R.id.group_name;
      EditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.select_color;
      View selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all fifteen lookups have passed.
      return new DialogGroupCreateBinding((ConstraintLayout) rootView, barrier, buttonsBottomBar,
          cancel, cancel2, cancelTxtView, cancelTxtView2, colorGrid, coverScreen,
          dialogTitleTextView, doneButton, doneButtonTxtView, groupHint, groupName, selectColor,
          textView2);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
