/*
 * Binds the progress_prompt_view layout. inflate builds the tree, and bind collects five children
 * by id: the action button, the bottom divider, a SmoothProgressBar, the prompt RelativeLayout and
 * the prompt text. It also takes the root LinearLayout itself as mainLayout. The first child that
 * cannot be found ends binding with a NullPointerException naming its id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import lt.bratero.fieldsareameasure.R;

public final class ProgressPromptViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View bottomDivider;

  /**
   * Same object as the root returned by getRoot, since bind takes it from the root view instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final RelativeLayout promptLayout;

  @NonNull
  public final TextView promptTextView;

  private ProgressPromptViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionButton, @NonNull View bottomDivider,
      @NonNull LinearLayout mainLayout, @NonNull SmoothProgressBar progressBar,
      @NonNull RelativeLayout promptLayout, @NonNull TextView promptTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomDivider = bottomDivider;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.promptLayout = promptLayout;
    this.promptTextView = promptTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the root then gets no layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind receives the layout root and not parent; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.progress_prompt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPromptViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // mainLayout comes from casting rootView, not from a search, so it can never trigger the
      // missing-id error; a root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      SmoothProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promptLayout;
      RelativeLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.promptTextView;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so it and mainLayout refer to the same
      // view.
      return new ProgressPromptViewBinding((LinearLayout) rootView, actionButton, bottomDivider,
          mainLayout, progressBar, promptLayout, promptTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
