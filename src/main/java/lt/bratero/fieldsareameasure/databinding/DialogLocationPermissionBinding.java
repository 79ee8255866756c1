/*
 * Binds the dialog_location_permission layout to typed fields, including an app-settings
 * preference item, an image, a hint text and cancel and done buttons. inflate builds the tree,
 * attaching it to a parent only on request, and then passes the root to bind. bind looks up each
 * required child by id, throws on the first one missing, and builds the binding only when all are
 * present. The root must be a ConstraintLayout and is exposed both by getRoot and by
 * contentLayout.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.settings.PreferenceItemView;

public final class DialogLocationPermissionBinding implements ViewBinding {
  /**
   * The same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's PreferenceItemView, so bind's lookup is cast to that type. A view with
   * this id of another type would throw ClassCastException in bind.
   */
  @NonNull
  public final PreferenceItemView appSettings;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final AppCompatTextView commentHint;

  /**
   * The root view itself, taken by cast rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogTitleTextView;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A ConstraintLayout found as a child by id, separate from the root contentLayout.
   */
  @NonNull
  public final ConstraintLayout rateContent;

  /**
   * The constructor is private, so bind is the only way to obtain an instance.
   */
  private DialogLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreferenceItemView appSettings,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull AppCompatTextView commentHint,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView dialogTitleTextView, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout rateContent) {
    this.rootView = rootView;
    this.appSettings = appSettings;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.commentHint = commentHint;
    this.contentLayout = contentLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.imageView = imageView;
    this.rateContent = rateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root. The root is added to parent only
   * when attachToParent is true, and in every case it is then checked by bind.
   */
  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the lookup that failed. Lookups run top to bottom, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.appSettings;
      PreferenceItemView appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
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

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

      id = R.id.commentHint;
      AppCompatTextView commentHint = ViewBindings.findChildViewById(rootView, id);
      if (commentHint == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById skips the view it is given. The cast
      // throws if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rateContent;
      ConstraintLayout rateContent = ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded.
      return new DialogLocationPermissionBinding((ConstraintLayout) rootView, appSettings,
          buttonsBottomBar, cancel, cancelTxtView, commentHint, contentLayout, dialogTitleTextView,
          doneButton, doneButtonTxtView, imageView, rateContent);
    }
    // Resolves the failed id to its resource name, of the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
