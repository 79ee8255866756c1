/*
 * Binds the login dialog layout to typed references for its seven views: an image, three text
 * views and three clickable text views. inflate creates the tree from R.layout.login_dialog_view
 * and hands the root to bind. bind resolves each view by id in a fixed order and builds the
 * binding only once every lookup succeeds. Otherwise it throws an exception naming the first id it
 * could not find.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class LoginDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView loginActionButton;

  @NonNull
  public final AppCompatTextView loginDialogDescription;

  @NonNull
  public final AppCompatTextView loginDialogTitle;

  @NonNull
  public final TextView loginDontButton;

  @NonNull
  public final TextView loginSkipButton;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * public field holds a real view.
   */
  private LoginDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView loginActionButton,
      @NonNull AppCompatTextView loginDialogDescription,
      @NonNull AppCompatTextView loginDialogTitle, @NonNull TextView loginDontButton,
      @NonNull TextView loginSkipButton, @NonNull AppCompatTextView subtitleTextView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.loginActionButton = loginActionButton;
    this.loginDialogDescription = loginDialogDescription;
    this.loginDialogTitle = loginDialogTitle;
    this.loginDontButton = loginDontButton;
    this.loginSkipButton = loginSkipButton;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; any attaching happens explicitly below.
    View root = inflater.inflate(R.layout.login_dialog_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a null result breaks out of the
    // block it names exactly the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order starting with imageView2; if several views are missing, only
      // the first one in this order is reported.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loginActionButton;
      TextView loginActionButton = ViewBindings.findChildViewById(rootView, id);
      if (loginActionButton == null) {
        break missingId;
      }

      id = R.id.loginDialogDescription;
      // The element type is inferred from the variable, so a view with this id that is not an
      // AppCompatTextView fails with a ClassCastException instead of being reported as missing.
      AppCompatTextView loginDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogDescription == null) {
        break missingId;
      }

      id = R.id.loginDialogTitle;
      AppCompatTextView loginDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogTitle == null) {
        break missingId;
      }

      id = R.id.loginDontButton;
      TextView loginDontButton = ViewBindings.findChildViewById(rootView, id);
      if (loginDontButton == null) {
        break missingId;
      }

      id = R.id.loginSkipButton;
      TextView loginSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSkipButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new LoginDialogViewBinding((ConstraintLayout) rootView, imageView2, loginActionButton,
          loginDialogDescription, loginDialogTitle, loginDontButton, loginSkipButton,
          subtitleTextView);
    }
    // getResourceName gives the "package:type/name" form of the id, for example
    // lt.bratero.fieldsareameasure:id/loginSkipButton, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
